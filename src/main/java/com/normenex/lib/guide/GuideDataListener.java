package com.normenex.lib.guide;

import java.util.Map;

/**
 * A guide page that asks something: its title and the answers chosen on it. Java, so the title
 * reads as a property and is written as a function alike.
 */
public interface GuideDataListener {
    /**
     * The page heading; a CharSequence so it may carry spans.
     */
    CharSequence getTitleCharSequence();

    /** The answers, under the keys the user's profile uses ("industry", "cityId"...). */
    Map<String, Object> getSelectData();
}
