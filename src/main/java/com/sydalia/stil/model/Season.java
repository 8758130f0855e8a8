package com.sydalia.stil.model;

/**
 * Seasons of colors, for categorizing palettes
 * Renk mevsim enumları
 */
public enum Season {
	/**
	 * Palette keeps an array of these, so one palette can belong to several seasons.
	 */
	AUTUMN, WINTER, SPRING, SUMMER
}
