// Stand-in for Facebook Audience Network (real package name kept): shows no ads.
package com.facebook.ads;

public interface Ad {
}
