package com.ixrador.ixrador;

import apiserver.ApiServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the API server stand-in (stubs/apiserver) on a free port of 127.0.0.1 for one test and
 * points the app's base URL setting at it. edit changes a copy of its data before it starts.
 */
public class ApiServerRule extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private final Consumer<JsonObject> edit;
    public ApiServer server;

    public ApiServerRule() {
        this(data -> { });
    }

    public ApiServerRule(Consumer<JsonObject> edit) {
        this.edit = edit;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        File source = new File("stubs/apiserver");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(source, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Files.write(new File(folder.getRoot(), "data.json").toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        Files.copy(new File(source, "event.png").toPath(), new File(folder.getRoot(), "event.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        server = new ApiServer(folder.getRoot(), 0);
        System.setProperty("ixrador.api.baseUrl", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("ixrador.api.baseUrl");
        folder.delete();
    }
}
