// Stand-in for android.support.v4.media.session's MediaSessionCompat: a media session, only passed on here.
package android.support.v4.media.session;

public final class MediaSessionCompat {
}
