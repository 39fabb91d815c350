// Stand-in for MVPArms' Preconditions (com.jess.arms.utils).
package com.jess.arms.utils;

/**
 * Throws NullPointerException with the formatted message when the reference is null, and otherwise
 * returns it.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }
}
