/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.ralmedor.forapp.appversionuser;

public class AppUncheckUserVo {
	
}
