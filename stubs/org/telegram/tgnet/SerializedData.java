// Stand-in for the messenger's SerializedData: a little-endian byte buffer that writes and reads back values.
package org.telegram.tgnet;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class SerializedData {

    private ByteArrayOutputStream out;
    private ByteBuffer in;

    public SerializedData() {
        out = new ByteArrayOutputStream();
    }

    public SerializedData(byte[] data) {
        in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void writeInt32(int value) {
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array(), 0, 4);
    }

    public void writeBool(boolean value) {
        writeInt32(value ? 1 : 0);
    }

    public void writeString(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        writeInt32(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public int readInt32(boolean exception) {
        // The flag is ignored, so short data always throws BufferUnderflowException, whereas the
        // messenger's returns 0 when the flag is false.
        return in.getInt();
    }

    public boolean readBool(boolean exception) {
        return readInt32(exception) != 0;
    }

    public String readString(boolean exception) {
        byte[] bytes = new byte[readInt32(exception)];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    public void cleanup() {
        out = null;
        in = null;
    }
}
