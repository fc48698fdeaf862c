/*
 * Shared mutable static ints for chart layout: spacing on each axis, the x start and end, and the
 * height.
 */
package com.example.surcer.utils;

public class GlobalTableChart {

	public static  int x_space = 60;
	public static  int y_space = 50;
	public static  int x_start = 40;
	public static  int x_end = 960;
	public static  int x_high = 600;

}
