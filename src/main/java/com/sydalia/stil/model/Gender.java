/*
 * Two genders, passed as arrays to Palette and its background template.
 */
package com.sydalia.stil.model;

public enum Gender {MALE, FEMALE};
