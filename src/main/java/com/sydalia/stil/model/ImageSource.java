/*
 * Eight constants naming image sources, such as camera, preferences and manual.
 */
package com.sydalia.stil.model;

public enum ImageSource {

	CURRENT_SUGGEST, NEXT_SUGGEST , MANUAL, PREFERENCES, CAMERA, CAMERA_SCREEN, FACEBOOK, WHOLE;
	
}
