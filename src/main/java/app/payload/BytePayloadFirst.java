/*
 * Wraps a byte-array payload in BasePayload and supplies empty-payload bytes by converting an
 * empty string with PayloadUtil.
 */
package app.payload;

public final class BytePayloadFirst extends BasePayload {

    public BytePayloadFirst(final byte[] payload) {
        super(payload);
    }

    @Override
    public final byte[] emptyPayload() {

        return PayloadUtil.toBytes("");
    }
}
