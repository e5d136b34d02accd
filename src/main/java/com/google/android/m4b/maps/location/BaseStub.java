/*
 * Empty class with no fields or methods, only the default constructor.
 */
package com.google.android.m4b.maps.location;

public class BaseStub {
}
