/*
 * JSON body for api/newsList; fromDate arrives already shifted back nine hours by
 * NewsRepositoryImpl, or is null.
 */
package com.ixrador.ixrador.api;

import java.util.Date;

public class NewsListRequest {

    public final String uuid;
    public final Date fromDate;

    public NewsListRequest(String uuid, Date fromDate) {
        this.uuid = uuid;
        this.fromDate = fromDate;
    }
}
