package com.facebook.widget;

/**
 * Stand-in for the Facebook platform's dialog features: what a share dialog is asked to present.
 */
public enum d {
	PHOTOS
}
