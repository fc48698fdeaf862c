package com.example.surcer;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name string; the package prefix must match the application package for the
         * push service to deliver to it.
         */
        public static final String JPUSH_MESSAGE="com.example.surcer.permission.JPUSH_MESSAGE";
    }
}
