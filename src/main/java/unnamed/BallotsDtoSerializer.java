/*
 * Encodes and decodes a BallotsDto as a two-element structure, with the poll UUID at index 0 and
 * the ballots list at index 1. The static block builds one descriptor, and every call uses it.
 * serialize writes both elements in index order. deserialize accepts them in whatever order the
 * decoder reports, records which ones arrived in a bitmask, and passes that mask to the BallotsDto
 * constructor.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public final class BallotsDtoSerializer implements GeneratedSerializer {
    public static final BallotsDtoSerializer INSTANCE = new BallotsDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The declared count of 2 must equal the number of addElement calls, and their order fixes
        // indices 0 and 1 for every method below; false marks each element as not optional.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.bradetor.jm.model.dto.BallotsDto", INSTANCE, 2);
        generated.addElement("pollUuid", false);
        generated.addElement("ballots", false);
        descriptor = generated;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BallotsDto dto = (BallotsDto) value;
        SerialDescriptor descriptor = BallotsDtoSerializer.descriptor;
        Encoder structure = encoder.beginStructure(descriptor);
        Lazy[] serializers = BallotsDto.childSerializers;
        structure.encodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, dto.pollUuid);
        // The list serializer comes lazily from slot 1 of BallotsDto.childSerializers, and slot 1
        // must stay aligned with descriptor index 1.
        structure.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), dto.ballots);
        structure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = BallotsDto.childSerializers;
        return new KSerializer[]{UuidSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BallotsDtoSerializer.descriptor;
        Decoder structure = decoder.beginStructure(descriptor);
        Lazy[] serializers = BallotsDto.childSerializers;
        UUID pollUuid = null;
        boolean reading = true;
        // Bit 1 records pollUuid and bit 2 records ballots, so both elements give 3 and pollUuid
        // alone gives 1.
        int seen = 0;
        List ballots = null;
        while (reading) {
            int index = structure.decodeElementIndex(descriptor);
            // -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                pollUuid = (UUID) structure.decodeSerializable(UuidSerializer.INSTANCE);
                seen |= 1;
            } else if (index == 1) {
                KSerializer ballotsSerializer = (KSerializer) serializers[1].getValue();
                ballots = (List) structure.decodeSerializable(ballotsSerializer);
                seen |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(descriptor);
        return new BallotsDto(seen, pollUuid, ballots);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
