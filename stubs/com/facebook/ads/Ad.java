// Stand-in for Facebook Audience Network's Ad: the loaded/failed ad handed to listeners.
package com.facebook.ads;

public interface Ad {
}
