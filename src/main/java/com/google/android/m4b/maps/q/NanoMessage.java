package com.google.android.m4b.maps.q;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Base of the nano messages in this package: reads a message's fields until the end of its
 * input, handing each tag to readField and keeping the tags it does not know as unknown fields.
 */
public abstract class NanoMessage<M extends NanoMessage<M>> extends ExtendableMessageNano<M> {

    @Override
    @SuppressWarnings("unchecked")
    public final M mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag = input.readTag();
        // A tag of 0 means the input has ended. The loop also stops when neither reader accepts
        // the tag, as with an end-group tag, which ends this message's read.
        while (tag != 0 && (readField(input, tag) || storeUnknownField(input, tag))) {
            tag = input.readTag();
        }
        return (M) this;
    }

    /**
     * Reads the field that tag starts, or returns false if the tag is not one of the message's.
     */
    abstract boolean readField(CodedInputByteBufferNano input, int tag) throws IOException;

    /**
     * Reads the next element of a repeated message field into element and returns the elements
     * with it added at the end.
     */
    static <T extends MessageNano> T[] readElement(CodedInputByteBufferNano input, T[] elements,
            T element) throws IOException {
        // The element is read before the array grows, so a failed read leaves the caller's array
        // unchanged.
        input.readMessage(element);
        // The array grows by one per element, so n elements cause n copies of an ever-longer
        // array.
        T[] grown = Arrays.copyOf(elements, elements.length + 1);
        grown[elements.length] = element;
        return grown;
    }
}
