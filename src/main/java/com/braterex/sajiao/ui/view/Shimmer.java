package com.braterex.sajiao.ui.view;

/**
 * The splash title's shimmer, handed on to com.romainpiel.shimmer.
 */
public class Shimmer extends com.romainpiel.shimmer.Shimmer {
}
