/*
 * Holds the mutable values of one layout pass as public fields, with recycling on and both lines
 * at zero after construction, and prints them for debugging.
 */
package teldeza;

public class LayoutState {

    public boolean recycle;

    public int available;

    public int currentPosition;

    public int itemDirection;

    public int layoutDirection;

    public int startLine;

    public int endLine;

    public boolean stopInFocusable;

    public boolean infinite;

    public LayoutState() {
        this.recycle = true;
        this.startLine = 0;
        this.endLine = 0;
    }

    /**
     * Prints available, position, both directions and both lines; recycle, stopInFocusable and
     * infinite are left out of the text.
     */
    @Override
    public String toString() {
        StringBuilder builder = StringHelper.builderOf("LayoutState{mAvailable=");
        builder.append(this.available);
        builder.append(", mCurrentPosition=");
        builder.append(this.currentPosition);
        builder.append(", mItemDirection=");
        builder.append(this.itemDirection);
        builder.append(", mLayoutDirection=");
        builder.append(this.layoutDirection);
        builder.append(", mStartLine=");
        builder.append(this.startLine);
        builder.append(", mEndLine=");
        return StringHelper.appendAndClose(builder, this.endLine, '}');
    }
}
