// Stand-in for the autoimageslider library's page transform choices (the library is not served).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * Only SIMPLETRANSFORMATION here; the library offers more transforms.
     */
    SIMPLETRANSFORMATION
}
