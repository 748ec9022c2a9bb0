/*
 * Ten fixed addresses without a scheme; each Suggestions object gets its own array.
 */
package com.galsanex.mini.util;

/**
 * The addresses the address field offers, as a user would type them.
 */
public class Suggestions {
    public String[] items = {"google.com", "facebook.com", "youtube.com", "twitter.com", "gmail.com",
            "appteka.store", "cricbuzz.com", "livescore.com", "instagram.com", "wikipedia.org"};
}
