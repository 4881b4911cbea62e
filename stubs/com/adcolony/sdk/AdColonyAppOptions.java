// Stand-in for com.adcolony:sdk AdColonyAppOptions (not served here): the privacy settings passed to AdColony, which is absent here.
package com.adcolony.sdk;

/**
 * Both setters drop their arguments, where AdColony keeps them.
 */
public final class AdColonyAppOptions {
    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
        return this;
    }
}
