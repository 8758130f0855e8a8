package com.sydalia.stil.model;

/**
 * Selects which coordinate or extent BitmapUtils.clampPoint and clampOffset work on.
 */
public enum Axis {
	WIDTH,HEIGHT,POINT_X,POINT_Y
}
