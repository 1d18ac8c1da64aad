/*
 * Fixed user-facing messages for a missing internet connection and for a generic failure.
 */
package com.myapp.invitation.utils;

public class StringUtils {
    public static final String NO_INTERNET_MSG = "No internet connection. Please check your connection and try again.";
    public static final String ERROR_MSG = "Something went wrong. Please try again later.";
}
