/*
 * Declares UserAddedPlay, an empty response class with no fields or methods.
 */
package com.cz.RedPlay.Model.response;

public class UserAddedPlay {
}
