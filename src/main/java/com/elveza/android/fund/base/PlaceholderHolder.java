/*
 * Empty final class; it holds no members, state or behaviour.
 */
package com.elveza.android.fund.base;

final public class PlaceholderHolder {

}
