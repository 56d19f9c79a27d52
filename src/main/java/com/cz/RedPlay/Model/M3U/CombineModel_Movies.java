/*
 * Declares CombineModel_Movies, an empty class with no fields or methods.
 */
package com.cz.RedPlay.Model.M3U;

public class CombineModel_Movies {
}
