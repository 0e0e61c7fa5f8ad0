package ru.valnovia.apps.viju;

import android.graphics.RectF;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

public final class OffsetCornerSize implements CornerSize {
    public final float offset;
    public final CornerSize cornerSize;

    /**
     * Конструктор {@link OffsetCornerSize}
     * <p>
     * Размер угла равен размеру другого угла {@link #cornerSize} + {@link #offset}, но не меньше нуля.
     * <p>Вложенные {@link OffsetCornerSize} разворачиваются, а их смещения суммируются.
     * @param offset постоянное увеличение {@link #getCornerSize(RectF)} угла относительно параметра {@link #cornerSize}
     * @param cornerSize класс отвечающий за радиус скругления угла
     */
    public OffsetCornerSize(float offset, CornerSize cornerSize) {
        // Nesting collapses to one level: an offset of 2 around an offset of 3 stores 5 with the
        // innermost size.
        while (cornerSize instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).cornerSize;
        }

        this.cornerSize = cornerSize;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // The clamp applies once, to the summed offset: inner 4 with offsets -6 and +3 gives 1,
        // not 3.
        return Math.max(0.0F, this.cornerSize.getCornerSize(bounds) + this.offset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OffsetCornerSize)) {
            return false;
        } else {
            OffsetCornerSize that = (OffsetCornerSize)o;
            // Both sides are already flattened, so different nestings with equal offset totals
            // compare equal.
            return this.cornerSize.equals(that.cornerSize) && this.offset == that.offset;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.cornerSize, this.offset});
    }
}
