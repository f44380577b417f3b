/*
 * Lists the seven share destinations and actions as enum constants.
 */
package app.database;

public enum ShareTarget {
    FACEBOOK ,
    TWITTER,
    INSTAGRAM,
    WHATSAPP ,
    SHARE,
    DOWNLOAD ,
    CLIPBOARD
}
