package com.elveza.android.fund.ui;

/**
 * PositionResolver
 * 内部使用的相对位置 => 外部使用的绝对位置的解析器
 */
public interface PositionResolver {
    /**
     * 把一个选项中的相对位置转为绝对位置
     * @param index 相对位置
     * @return 绝对位置
     */
    int resolvePosition(int index);
}
