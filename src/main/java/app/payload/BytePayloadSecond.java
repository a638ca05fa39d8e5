/*
 * Same as the first variant: passes the byte array to BasePayload and builds empty-payload bytes
 * with PayloadUtil.
 */
package app.payload;

public final class BytePayloadSecond extends BasePayload {

    public BytePayloadSecond(final byte[] payload) {
        super(payload);
    }

    @Override
    public final byte[] emptyPayload() {

        return PayloadUtil.toBytes("");
    }
}
