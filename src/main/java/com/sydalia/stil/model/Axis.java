package com.sydalia.stil.model;

/**
 * Selects which coordinate or extent BitmapUtils.fitPoint and fitLength work on.
 */
public enum Axis {
	WIDTH,HEIGHT,POINT_X,POINT_Y
}
