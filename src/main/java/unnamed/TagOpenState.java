package unnamed;

public final class TagOpenState implements mm0 {

    public static final od letters;
    public static final od letterAlias;
    public static final od tagNameChars;
    public static final od attributeNameStart;
    public static final od attributeNameChars;
    public static final od unquotedValueTerminators;

    static {
        od letterSet = new od(0L, 0L);
        letterSet.e('A', 'Z');
        letterSet.e('a', 'z');

        letters = new od(letterSet);
        letterAlias = letters;

        // Tag name: first char must be letter, remaining can include digits, dash
        od tagNameSet = letterAlias.d();
        tagNameSet.e('0', '9');
        tagNameSet.b('-');
        tagNameChars = new od(tagNameSet);

        // Attribute name start: letter, underscore, colon
        od attrStartSet = letterAlias.d();
        attrStartSet.b('_');
        attrStartSet.b(':');
        attributeNameStart = new od(attrStartSet);

        // Attribute name continuation: add digits, dot, dash
        od attrContSet = attributeNameStart.d();
        attrContSet.e('0', '9');
        attrContSet.b('.');
        attrContSet.b('-');
        attributeNameChars = new od(attrContSet);

        // Unquoted attribute value terminators
        od unquotedSet = new od(0L, 0L);
        unquotedSet.b(' ');
        unquotedSet.b('\t');
        unquotedSet.b('\n');
        unquotedSet.b('\u000B');
        unquotedSet.b('\f');
        unquotedSet.b('\r');
        unquotedSet.b('"');
        unquotedSet.b('\'');
        unquotedSet.b('=');
        unquotedSet.b('<');
        unquotedSet.b('>');
        unquotedSet.b('`');
        unquotedValueTerminators = new od(unquotedSet);
    }


    @Override
    public final um0 a(qm0 input) {
        qx1 scanner = input.g();
        c80 start = scanner.k();
        scanner.g(); // consume '<'

        char c = scanner.j();
        od tagStart = TagOpenState.letterAlias;
        boolean startsTag = tagStart.c(c);
        od tagChars = TagOpenState.tagNameChars;
        boolean matched = false;

        if (startsTag) {
            scanner.g();
            scanner.e(tagChars);
            attributes: {
                tagEnd: {
                    if (scanner.m() < 1) {
                        do {
                            int more = 0;
                            do {
                                if (more == 0 || scanner.e(attributeNameStart) < 1) {
                                    break tagEnd;
                                }
                                scanner.e(attributeNameChars);
                                more = scanner.m() >= 1 ? 1 : 0;
                            } while (!scanner.h('='));
                            scanner.m();
                            char quote = scanner.j();
                            if (quote != '"') {
                                if (quote != '\'') {
                                    // Unquoted value - scan until terminator
                                    int length = 0;
                                    while (true) {
                                        char next = scanner.j();
                                        if (next == '\0') {
                                            length = -1;
                                            break;
                                        }
                                        if (unquotedValueTerminators.c(next)) {
                                            break;
                                        }
                                        length++;
                                        scanner.g();
                                    }
                                    if (length <= 0) {
                                        break attributes;
                                    }
                                    continue;
                                }
                                scanner.g();
                                if (scanner.b('\'') < 0) {
                                    break attributes;
                                }
                                scanner.g();
                            } else {
                                scanner.g();
                                if (scanner.b('"') < 0) {
                                    break attributes;
                                }
                                scanner.g();
                            }
                        } while (scanner.m() < 1);
                    }
                    attribute: while (true) {
                        int more = 1;
                        while (more != 0 && scanner.e(attributeNameStart) >= 1) {
                            scanner.e(attributeNameChars);
                            more = scanner.m() >= 1 ? 1 : 0;
                            if (scanner.h('=')) {
                                scanner.m();
                                char quote = scanner.j();
                                if (quote != '"') {
                                    if (quote != '\'') {
                                        // Unquoted value - scan until terminator
                                        int length = 0;
                                        while (true) {
                                            char next = scanner.j();
                                            if (next == '\0') {
                                                length = -1;
                                                break;
                                            }
                                            if (unquotedValueTerminators.c(next)) {
                                                break;
                                            }
                                            length++;
                                            scanner.g();
                                        }
                                        if (length <= 0) {
                                            break attributes;
                                        }
                                    } else {
                                        scanner.g();
                                        if (scanner.b('\'') < 0) {
                                            break attributes;
                                        }
                                        scanner.g();
                                    }
                                } else {
                                    scanner.g();
                                    if (scanner.b('"') < 0) {
                                        break attributes;
                                    }
                                    scanner.g();
                                }
                                if (scanner.m() >= 1) {
                                    continue attribute;
                                }
                                more = 0;
                            }
                        }
                        break;
                    }
                }
                // Handle optional '/' before '>' for self-closing tags
                scanner.h('/');
                matched = scanner.h('>');
            }
            if (matched) {
                return jm.U(start, scanner);
            }
        } else if (c == '/') {
            scanner.g();
            if (scanner.e(tagStart) >= 1) {
                scanner.e(tagChars);
                scanner.m();
                matched = scanner.h('>');
            }
            if (matched) {
                return jm.U(start, scanner);
            }
        } else if (c == '?') {
            // Processing instruction
            scanner.g();
            while (scanner.b('?') > 0) {
                scanner.g();
                if (scanner.h('>')) {
                    return jm.U(start, scanner);
                }
            }
        } else if (c == '!') {
            scanner.g();
            char next = scanner.j();
            if (next == '-') {
                // Comment
                scanner.g();
                if (scanner.h('-')) {
                    if (!scanner.h('>') && !scanner.i("->")) {
                        while (true) {
                            if (scanner.b('-') < 0) {
                                return null;
                            }
                            if (scanner.i("-->")) {
                                break;
                            }
                            scanner.g();
                        }
                    }
                    return jm.U(start, scanner);
                }
            } else if (next == '[') {
                // CDATA section
                scanner.g();
                if (scanner.i("CDATA[")) {
                    while (scanner.b(']') >= 0) {
                        if (scanner.i("]]>")) {
                            return jm.U(start, scanner);
                        }
                        scanner.g();
                    }
                }
            } else {
                // Declaration
                if (letters.c(next)) {
                    scanner.e(letters);
                    if (scanner.m() > 0 && scanner.b('>') >= 0) {
                        scanner.g();
                        return jm.U(start, scanner);
                    }
                }
            }
        }
        return null;
    }
}
