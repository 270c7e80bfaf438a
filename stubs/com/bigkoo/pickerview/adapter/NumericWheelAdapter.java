// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): wheel items min..max, as Integers.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int min, max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? min + index : 0;
    }

    @Override
    public int indexOf(Integer o) {
        return o == null ? -1 : o - min;
    }
}
