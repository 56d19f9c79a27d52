/*
 * Declares MDSeries, an empty model class with no fields or methods.
 */
package com.cz.RedPlay.Model;

public class MDSeries {
}
