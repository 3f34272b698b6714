/*
 * An empty class that declares no fields or methods of its own.
 */
package com.drarivo.suite.lockscreen.battery;

public class Marker {}
