/*
 * Final class with no members, so it defines no constants.
 */
package com.cyvonix.im.legal;

public final class Constants {
}
