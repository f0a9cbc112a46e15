// Stand-in for the Audience Network SDK's ad type (no ad service is reached).
package com.facebook.ads;

public interface Ad {
}
