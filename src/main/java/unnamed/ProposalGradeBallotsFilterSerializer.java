/*
 * Converts a ProposalGradeBallotsFilter to and from a four-element structure of three ints
 * followed by a comparators list. The shared descriptor names the elements in the static block.
 * The list serializer is fetched from ProposalGradeBallotsFilter.serializers[3] each time it is
 * needed. Decoding records which elements were present as bits in a mask, which is passed to the
 * constructor along with the values.
 */
package unnamed;

public final class ProposalGradeBallotsFilterSerializer implements GeneratedSerializer {
    public static final ProposalGradeBallotsFilterSerializer INSTANCE = new ProposalGradeBallotsFilterSerializer();

    /**
     * Built once in the static block. Element 3, comparators, is the only element added with the
     * true flag.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(InstructionWriter encoder, Object value) {
        ProposalGradeBallotsFilter self = (ProposalGradeBallotsFilter) value;
        self.getClass();
        InstructionWriter output = encoder.beginStructure(descriptor);
        ViewModelHolder[] serializers = ProposalGradeBallotsFilter.serializers;
        int i = self.proposalIndex;
        ItemList itemList = self.comparators;
        output.encodeIntElement(0, i, descriptor);
        output.encodeIntElement(1, self.gradeIndex, descriptor);
        output.encodeIntElement(2, self.comparatorIndex, descriptor);
        // The list is left out when it matches a freshly built default of comparator, grade and
        // proposal serializers, unless the output asks for defaults to be encoded.
        if (output.shouldEncodeElementDefault(descriptor) || !ScopeUtils.isDefault(itemList, Lists.copyOf(CollectionUtils.asList(new Serializer[]{new ComparatorSerializer(), new GradeSerializer(), new ProposalSerializer()})))) {
            output.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), itemList);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The three ints use IntSerializer, and the list uses the same serializer as index 3 in
        // serialize and deserialize.
        KSerializer me = (KSerializer) ProposalGradeBallotsFilter.serializers[3].getValue();
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, me};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Elements missing from the input stay 0 or null, and their bit stays clear in section.
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        ItemList newItemList = null;
        boolean shouldDecode = true;
        Decoder input = decoder.beginStructure(descriptor);
        ViewModelHolder[] instruction = ProposalGradeBallotsFilter.serializers;
        int section = 0;
        while (shouldDecode) {
            // The loop ends at index -1. Elements can arrive in any order, and a repeated index
            // overwrites the earlier value.
            int n7 = input.decodeElementIndex(descriptor);
            if (n7 != -1) {
                if (n7 != 0) {
                    if (n7 != 1) {
                        if (n7 != 2) {
                            if (n7 != 3) {
                                // Any index other than -1 to 3 fails decoding.
                                throw new UnknownFieldException(n7);
                            }
                            KSerializer extra = (KSerializer) instruction[3].getValue();
                            extra.getClass();
                            newItemList = (ItemList) input.decodeSerializableValue(extra);
                            // Bits 1, 2, 4 and 8 mark indices 0 to 3. For example, input holding
                            // only indices 0 and 3 gives section 1 | 8 = 9.
                            section |= 8;
                            continue;
                        }
                        n4 = input.decodeInt();
                        section |= 4;
                        continue;
                    }
                    n3 = input.decodeInt();
                    section |= 2;
                    continue;
                }
                n2 = input.decodeInt();
                section |= 1;
                continue;
            }
            shouldDecode = false;
        }
        input.endStructure(descriptor);
        return new ProposalGradeBallotsFilter(section, n2, n3, n4, newItemList);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Capacity 4 matches the four addElement calls. Their order fixes the indices 0 to 3 used
        // by serialize and deserialize.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("com.example.jm.filters.ProposalGradeBallotsFilter", INSTANCE, 4);
        serialDescriptorImpl.addElement("proposalIndex", false);
        serialDescriptorImpl.addElement("gradeIndex", false);
        serialDescriptorImpl.addElement("comparatorIndex", false);
        serialDescriptorImpl.addElement("comparators", true);
        descriptor = serialDescriptorImpl;
    }
}
