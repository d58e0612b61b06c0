package com.smarteist.autoimageslider;

/** Stand-in for the autoimageslider library's page transform choices (the library is not served). */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
