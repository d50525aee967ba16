/*
 * Pair of a key and a value, both fixed at construction.
 */
package com.elveza.android.fund.bean;

public class KeyValuePair<K,V> {
    private K key;
    private V value;

    public KeyValuePair(K key, V value){
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
