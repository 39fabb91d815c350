package com.ralmedor.coal;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

import stubserver.CoalStubServer;

/**
 * Runs the app under Robolectric against one stub server per JVM. The server starts, and the app's server setting
 * (the system property "coal.server") points at it, before any application of a test is created. The runner and the
 * server's classes stay outside Robolectric's sandbox, so tests reach this same server instance.
 */
public class CoalTestRunner extends RobolectricTestRunner {
    private static CoalStubServer server;

    public CoalTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    /** The running stub server (started on first use, on a free port). */
    public static synchronized CoalStubServer server() {
        if (server == null) {
            try {
                server = CoalStubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            System.setProperty("coal.server", server.baseUrl());
        }
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(CoalTestRunner.class.getName())
                .doNotAcquirePackage("stubserver.")
                .build();
    }
}
