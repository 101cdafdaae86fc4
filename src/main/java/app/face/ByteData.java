/*
 * Wraps a byte array whose default length is DATA_SIZE. The no-argument constructor and copying
 * from null both allocate a zeroed array of that size, while copying from another ByteData, and so
 * clone, duplicates its array so that the two objects do not share bytes.
 */
package app.face;

/**
 * This model carries data as a simple byte array
 *
 */
public class ByteData {

    /**
     * 3 * 344 gives 1032 bytes.
     */
    public static final int DATA_SIZE = 3 * 344;

    public byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public ByteData(){
        data = new byte[DATA_SIZE];
    }

    /**
     * Keeps the caller's array itself without copying, so later writes through either reference
     * are seen by both.
     */
    public ByteData(byte[] data) {
        this.data = data;
    }

    public ByteData(ByteData bd) {
        if(bd==null){
            this.data = new byte[DATA_SIZE];
        }
        else {
            this.data = bd.getData().clone();
        }
    }

    @Override
    public ByteData clone() {
        return new ByteData(this);
    }
}
