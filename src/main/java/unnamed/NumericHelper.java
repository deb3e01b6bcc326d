/*
 * Turns Java primitives, unsigned longs and decimal strings into BigNumber values, merges two
 * pairs of floats packed into longs, ranks a set of equal-total tally arrays, reads an installed
 * package's signatures, and maps Android key events to edit actions. The static converters need no
 * instance; fromInt and sumTallies are also used inside computeStatistics. The only instance state
 * is the final byte kind, and combine, mapKeyEvent and toString each switch on it to pick a
 * branch. computeStatistics runs in a fixed order: validate the input, place the common total,
 * find the median index, record moves, encode them as one number, compute a roll-off per input,
 * then rank and sort the results.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Instance behaviour depends only on kind, which is set once in the constructor; the static
 * helpers never read it.
 */
public class NumericHelper implements Operation {

   /**
    * Branch selector: 7 changes combine, 22 changes mapKeyEvent, and 4 and 5 change toString; any
    * other value takes the default branch in each of them.
    */
   public final byte kind;

   public NumericHelper(final byte kind) {
      super();
      this.kind = kind;
   }

   /**
    * Adds the entries one by one, starting from ZERO, so an allocation with no entries sums to
    * ZERO; computeStatistics relies on this to check that every allocation shares one total.
    */
   public static BigNumber sumTallies(final TagArray allocation) {
      BigNumber[] accumulator = allocation.getEntries();
      BigNumber total = BigNumber.ZERO;

      for (BigNumber current : accumulator) {
         total = total.plus(current);
      }

      return total;
   }

   public static BigNumber fromByte(byte value) {
      // Math.abs on a byte works on the promoted int, so -128 gives a magnitude of 128 without
      // wrapping.
      long[] magnitude = {Math.abs(value)};
      Number number = value;
      ClassRef type = ClassLookup.of(Byte.class);
      // The sign stays ZERO only for 0; every branch below sets POSITIVE above zero and NEGATIVE
      // below it, so -5 gives magnitude {5} with NEGATIVE.
      Sign sign = Sign.ZERO;
      // the sign is derived through the comparison that fits the boxed type
      if (type.equals(ClassLookup.of(long.class))) {
         if (SizeModifiers.compareLongs(number.longValue(), 0L) >= 0) {
            if (SizeModifiers.compareLongs(number.longValue(), 0L) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else if (type.equals(ClassLookup.of(int.class))) {
         if (SizeModifiers.compareInts(number.intValue(), 0) >= 0) {
            if (SizeModifiers.compareInts(number.intValue(), 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else if (type.equals(ClassLookup.of(short.class))) {
         if (SizeModifiers.compareInts(number.intValue(), 0) >= 0) {
            if (SizeModifiers.compareInts(number.intValue(), 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else {
         // When the class matches none of long, int, short or byte, the failure is reported and
         // null is returned instead of a number, so callers must handle null.
         if (!type.equals(ClassLookup.of(byte.class))) {
            LogUtils.failWithType(ClassLookup.of(Byte.class), "Unsupported type ");
            return null;
         }
         if (SizeModifiers.compareInts(number.intValue(), 0) >= 0) {
            if (SizeModifiers.compareInts(number.intValue(), 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      }
      return new BigNumber(magnitude, sign);
   }


   public static BigNumber fromInt(int value) {
      // Widening to long before Math.abs is needed because Math.abs(Integer.MIN_VALUE) stays
      // negative; with the cast, -2147483648 gives a magnitude of 2147483648.
      long[] magnitude = {Math.abs((long) value)};
      Number number = value;
      ClassRef type = ClassLookup.of(Integer.class);
      Sign sign = Sign.ZERO;
      if (type.equals(ClassLookup.of(long.class))) {
         if (SizeModifiers.compareLongs(number.longValue(), 0L) >= 0) {
            if (SizeModifiers.compareLongs(number.longValue(), 0L) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else if (type.equals(ClassLookup.of(int.class))) {
         if (SizeModifiers.compareInts(value, 0) >= 0) {
            if (SizeModifiers.compareInts(value, 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else if (type.equals(ClassLookup.of(short.class))) {
         if (SizeModifiers.compareInts(value, 0) >= 0) {
            if (SizeModifiers.compareInts(value, 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else {
         if (!type.equals(ClassLookup.of(byte.class))) {
            LogUtils.failWithType(ClassLookup.of(Integer.class), "Unsupported type ");
            return null;
         }
         if (SizeModifiers.compareInts(value, 0) >= 0) {
            if (SizeModifiers.compareInts(value, 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      }
      return new BigNumber(magnitude, sign);
   }


   public static BigNumber fromLong(long value) {
      // Math.abs(Long.MIN_VALUE) returns MIN_VALUE itself, so 2^63 is built by hand as {0, 1}: a
      // low word of 0 and a high word worth 1·2^63 in 63-bit words. For any other value abs is
      // non-negative, so the mask changes nothing; for example -7 gives {7}.
      long[] magnitude = value == Long.MIN_VALUE ? new long[]{0L, 1L} : new long[]{Math.abs(value) & 0x7fffffffffffffffL};
      Number number = value;
      ClassRef type = ClassLookup.of(Long.class);
      Sign sign = Sign.ZERO;
      if (type.equals(ClassLookup.of(long.class))) {
         if (SizeModifiers.compareLongs(value, 0L) >= 0) {
            if (SizeModifiers.compareLongs(value, 0L) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else if (type.equals(ClassLookup.of(int.class))) {
         if (SizeModifiers.compareInts(number.intValue(), 0) >= 0) {
            if (SizeModifiers.compareInts(number.intValue(), 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else if (type.equals(ClassLookup.of(short.class))) {
         if (SizeModifiers.compareInts(number.intValue(), 0) >= 0) {
            if (SizeModifiers.compareInts(number.intValue(), 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else {
         if (!type.equals(ClassLookup.of(byte.class))) {
            LogUtils.failWithType(ClassLookup.of(Long.class), "Unsupported type ");
            return null;
         }
         if (SizeModifiers.compareInts(number.intValue(), 0) >= 0) {
            if (SizeModifiers.compareInts(number.intValue(), 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      }
      return new BigNumber(magnitude, sign);
   }


   public static BigNumber fromShort(short value) {
      // As in fromByte, abs works on the promoted int, so -32768 gives a magnitude of 32768.
      long[] magnitude = {Math.abs(value)};
      Number number = value;
      ClassRef type = ClassLookup.of(Short.class);
      Sign sign = Sign.ZERO;
      if (type.equals(ClassLookup.of(long.class))) {
         if (SizeModifiers.compareLongs(number.longValue(), 0L) >= 0) {
            if (SizeModifiers.compareLongs(number.longValue(), 0L) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else if (type.equals(ClassLookup.of(int.class))) {
         if (SizeModifiers.compareInts(number.intValue(), 0) >= 0) {
            if (SizeModifiers.compareInts(number.intValue(), 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else if (type.equals(ClassLookup.of(short.class))) {
         if (SizeModifiers.compareInts(number.intValue(), 0) >= 0) {
            if (SizeModifiers.compareInts(number.intValue(), 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      } else {
         if (!type.equals(ClassLookup.of(byte.class))) {
            LogUtils.failWithType(ClassLookup.of(Short.class), "Unsupported type ");
            return null;
         }
         if (SizeModifiers.compareInts(number.intValue(), 0) >= 0) {
            if (SizeModifiers.compareInts(number.intValue(), 0) > 0) {
               sign = Sign.POSITIVE;
            }
         } else {
            sign = Sign.NEGATIVE;
         }
      }
      return new BigNumber(magnitude, sign);
   }


   /**
    * Reads all 64 bits as unsigned. For example, all bits set gives {0x7FFFFFFFFFFFFFFF, 1}, which
    * is 2^63-1 + 2^63 = 2^64-1. The sign is POSITIVE even for 0, which differs from the signed
    * converters above, where 0 gets ZERO.
    */
   public static BigNumber fromUnsignedLong(long unsignedLongValue) {
      // magnitudes are stored in 63-bit words, so the top bit spills into a second word
      long[] magnitude = (0x8000000000000000L & unsignedLongValue) != 0L
            ? new long[]{unsignedLongValue & 0x7fffffffffffffffL, 1L}
            : new long[]{unsignedLongValue};
      return new BigNumber(magnitude, Sign.POSITIVE);
   }

   /**
    * Strings with a '.' go through Decimal and are accepted only when the fractional part is zero.
    * Other strings take an optional leading sign followed by digits. A lone sign throws
    * NumberFormatException, and an empty string that reaches charAt(0) throws
    * StringIndexOutOfBoundsException.
    */
   public static BigNumber parse(String number) {
      if (StringChecks.containsChar(number, '.', false)) {
         Decimal decimal = DecimalConverter.fromString(number);
         Decimal integralPart = Decimal.ZERO;
         long exponent = decimal.exponent;
         // A negative exponent means the value lies below one in magnitude, so its integral part
         // is fixed without rounding: sign ordinals 0 and 2 keep ZERO, ordinal 1 uses a negated
         // ONE, and any other ordinal reports failure and returns null.
         if (exponent < 0L) {
            // magnitude below one: the integral part rounded down is zero or minus one
            switch (decimal.significand.sign.ordinal()) {
            case 0:
            case 2:
               break;
            case 1:
               Decimal one = Decimal.ONE;
               integralPart = new Decimal(one.significand.negate(), one.exponent, one.precision);
               break;
            default:
               LogUtils.fail();
               return null;
            }
         } else {
            // Keeping exponent+1 digits with FLOOR rounding leaves only the integral digits. For
            // example, 12.5 has exponent 1, so two digits are kept, giving 12.
            Precision precision = new Precision(exponent + 1L, Rounding.FLOOR, 4);
            integralPart = DecimalConverter.withPrecision(decimal.significand, decimal.exponent, precision);
         }

         // A positive remainder after removing the integral part means real fraction digits exist,
         // so "12.0" converts while "12.5" throws. For a negative value such as -12.5, the floor
         // is -13 and the remainder 0.5 also throws.
         if (decimal.subtract(integralPart, decimal.scaleOf(integralPart)).compareTo(0) > 0) {
            throw new NumberFormatException(
                  "Supplied string is decimal, which cannot be converted to BigInteger without " + "precision loss.");
         }
         return decimal.toBigNumber();
      }

      // Catches "-" and "+" alone, which would otherwise reach toLimbs with an empty digit string.
      if ((number.charAt(0) == '-' || number.charAt(0) == '+') && number.length() == 1) {
         throw new NumberFormatException("Invalid big integer: " + number);
      }

      Sign sign = Sign.POSITIVE;
      if (number.charAt(0) == '-' || number.charAt(0) == '+') {
         sign = number.charAt(0) == '-' ? Sign.NEGATIVE : Sign.POSITIVE;
         // "-0" and "+0" map to ZERO so that zero never carries a NEGATIVE sign; longer forms such
         // as "-00" still go to toLimbs with the parsed sign.
         if (number.length() == 2 && number.charAt(1) == '0') {
            return BigNumber.ZERO;
         }
         // The substring drops the sign character, so toLimbs only sees digits.
         return new BigNumber(Magnitude.toLimbs(number.substring(1, number.length())), sign);
      }

      // The plain "0" shortcut keeps a one-digit zero from being given a POSITIVE sign.
      if (number.length() == 1 && number.charAt(0) == '0') {
         return BigNumber.ZERO;
      }

      return new BigNumber(Magnitude.toLimbs(number), sign);
   }

   /**
    * Each long packs two floats: the high 32 bits hold the metric and the low 32 bits hold the
    * cap. The result packs the same way, with both halves equal. With kind 7 the result is always
    * fitScale of both inputs. Otherwise, when the first operand is no larger in both halves, such
    * as (0.5, 0.5) against (1.0, 1.0), both halves become 1.0f, giving 0x3F8000003F800000.
    */
   public long combine(long currentProduct, long productSignal) {
      long signalResult;
      // The cast to int after shifting right keeps exactly the upper 32 bits, and intBitsToFloat
      // reads them back as the stored float.
      float o1Metric = (float) Float.intBitsToFloat((int) (currentProduct >> 32));
      float o1Cap = (float) Float.intBitsToFloat((int) (currentProduct & 0xFFFFFFFFL));
      float o2Metric = (float) Float.intBitsToFloat((int) (productSignal >> 32));
      float o2Cap = (float) Float.intBitsToFloat((int) (productSignal & 0xFFFFFFFFL));
      float newMetric;
      float newCap;
      switch (kind) {
      case 7:
         newMetric = ScheduleUtils.fitScale(currentProduct, productSignal);
         newCap = newMetric;
         // Masking the low int with 0xFFFFFFFFL stops sign extension, so a cap whose bit pattern
         // has the top bit set, such as a negative float, cannot overwrite the high half.
         signalResult = ((long) Float.floatToRawIntBits(newMetric) << 32) | (Float.floatToRawIntBits(newCap) & 0xFFFFFFFFL);
         break;
      default:

         // Any comparison involving NaN is false, so a NaN in either half leads to fitScale rather
         // than 1.0f.
         if ((o1Metric <= o2Metric) && (o1Cap <= o2Cap)) {
            newMetric = 1.0f;
            newCap = 1.0f;
         } else {
            newMetric = ScheduleUtils.fitScale(currentProduct, productSignal);
            newCap = newMetric;
         }
         signalResult = ((long) Float.floatToRawIntBits(newMetric) << 32) | (Float.floatToRawIntBits(newCap) & 0xFFFFFFFFL);
      }

      return signalResult;
   }

   /**
    * Any Throwable raised inside, checked or not, leaves through rethrowUnchecked unchanged, so
    * the two sample exceptions reach callers as thrown.
    */
   public AllocationResult computeStatistics(SampleSet set) {
      try {
         // The cast is unchecked; an element that is not a TagArray only fails later, with a
         // ClassCastException when the loops read it.
         ArrayList<TagArray> allocations = (ArrayList<TagArray>) set.items;

         boolean allLegal = true;
         // The labelled break stops both loops at the first negative tally in any allocation.
         outer: for (TagArray allocation : allocations) {
            for (BigNumber tally : allocation.getEntries()) {
               if (tally.compareTo(BigNumber.ZERO) < 0) {
                  allLegal = false;
                  break outer;
               }
            }
         }

         boolean degreesLegal = true;
         // The length check runs only when every tally is non-negative and the list is non-empty,
         // and it compares each allocation against the first one's length.
         if (allLegal && !allocations.isEmpty()) {
            int degrees = allocations.get(0).getEntries().length;
            for (TagArray allocation : allocations) {
               if (allocation.getEntries().length != degrees) {
                  degreesLegal = false;
                  break;
               }
            }
         }

         if (!allLegal || !degreesLegal) {
            throw new MalformedSampleException();
         }

         // Every allocation must share the first one's total. For example, [2, 3] and [4, 1] both
         // sum to 5 and pass, but [2, 3] with [4, 2] throws InvalidSampleException.
         if (!allocations.isEmpty()) {
            BigNumber tally = sumTallies(allocations.get(0));
            for (TagArray allocation : allocations) {
               BigNumber total = sumTallies(allocation);
               if (!(SizeModifiers.equalsValue(total, tally))) {
                  throw new InvalidSampleException(set);
               }
            }
         }

         final int count = allocations.size();
         // Empty input returns two empty lists before any step that would read element 0.
         if (count == 0) {
            return new AllocationResult(EmptyResultList.INSTANCE, EmptyResultList.INSTANCE);
         }

         // After the checks above, dimension and n hold for every allocation, not just the first.
         final int dimension = allocations.get(0).getEntries().length;
         final BigNumber n = sumTallies(allocations.get(0));

         List<Allocation> allocationArray = new ArrayList<>(CollectionSizes.sizeOrDefault(allocations, 10));
         for (TagArray bogusElement : allocations) {
            Allocation allocation = new Allocation(bogusElement, true, true);
            allocationArray.add(allocation);
         }

         // The tally of each Allocation is collected in input order; the sum of these tallies,
         // check, later becomes the percentile denominator.
         List<BigNumber> totals = new ArrayList<>(CollectionSizes.sizeOrDefault(allocationArray, 10));
         for (Allocation allocation : allocationArray) {
            totals.add(allocation.tally);
         }

         BigNumber check = BigNumber.ZERO;
         for (BigNumber total : totals) {
            check = check.plus(total);
         }

         // All of the common total n goes into the last slot and every other slot is zero.
         // Allocations with no entries make dimension 0, and the store at index -1 then throws
         // ArrayIndexOutOfBoundsException.
         BigNumber[] proportions = new BigNumber[dimension];
         for (int i = 0; i < dimension; i++) {
            proportions[i] = BigNumber.ZERO;
         }
         proportions[dimension - 1] = n;

         BigNumber total = BigNumber.ZERO;
         // Because only the last slot is non-zero, this sum equals n.
         for (int i = 0; i < dimension; i++) {
            BigNumber current = proportions[i];
            if (current.compareTo(BigNumber.ZERO) >= 0) {
               total = total.plus(current);
            } else {
               LogUtils.error("Negative tallies are not allowed.");
               return null;
            }
         }

         BigNumber[] composition = proportions;
         // For example, a total of 5 gives (5+1)/2 = 3, the running total the median slot must
         // reach.
         BigNumber medianIndicator = total.add(NumericHelper.fromInt(1)).divide(BigNumber.TWO);

         BigNumber currentTotal = BigNumber.ZERO;
         BigNumber median = BigNumber.ZERO;
         BigNumber medianLessThan = BigNumber.ZERO;

         // Slot 0 holds the median index, slot 1 flags that it was found, and slot 2 holds the
         // first later index with a positive count.
         int[] indices = {0, 0, 0, 0};

         // Scans prefix sums. With [0, 0, 5] and an indicator of 3, the prefix first reaches 3 at
         // i = 2, so the median index is 2, median (the prefix before it) is 0, and medianLessThan
         // (the sum after it) is 0.
         for (int i = 0; i < dimension; i++) {
            BigNumber comp = composition[i];

            BigNumber tallyCopy = currentTotal.add(comp);

            if (indices[1] == 0) {
               if (tallyCopy.compareTo(medianIndicator) >= 0) {
                  indices[1] = 1;
                  indices[0] = i;
                  median = currentTotal;
                  medianLessThan = total.minus(currentTotal).minus(comp);
               }
            } else {
               if (comp.compareTo(BigNumber.ZERO) > 0) {
                  if (indices[2] == 0) {
                     indices[2] = i;
                  }
               }
            }

            // Advancing currentTotal after the checks means each test sees the prefix both without
            // and with comp.
            currentTotal = tallyCopy;
         }

         /*
          * Move the tallies step by step towards the median and record each move.
          */
         BigNumber[] shifted = Arrays.copyOf(proportions, dimension);
         // shifted is a copy, so the moves below change only shiftedArray's entries while
         // proportions stays intact for proportionTotal.
         TagArray shiftedArray = new TagArray(shifted, (byte) 1);
         GrowableList moves = ListBuilders.create();
         // One move is recorded for each slot beyond the first, so dimension-1 moves in total.
         int steps = shifted.length - 1;
         // upper and lower both start at the median index. A positive shift widens the range one
         // step right and a negative shift one step left; the new edge becomes the target.
         int upper = indices[0];
         int lower = upper;
         int target = lower;
         for (int i = 0; i < steps; i++) {
            // Each step is built from shiftedArray as the previous iterations left it, so the
            // order of moves matters.
            Allocation step = new Allocation(shiftedArray, true, false);
            int shift = step.shift;
            // Multiplying by shift gives the recorded value the direction of the move as its sign.
            BigNumber amount = step.amount.multiply(NumericHelper.fromInt(shift));
            int index = step.index;
            moves.add(new PositionValue(index, amount));
            if (shift > 0) {
               upper++;
               target = upper;
            } else if (shift < 0) {
               lower--;
               target = lower;
            }
            // Merging the entry at index into target and then zeroing it keeps the sum of the
            // entries unchanged.
            if (index != target) {
               BigNumber[] entries = shiftedArray.entries;
               entries[target] = entries[target].plus(entries[index]);
               entries[index] = BigNumber.ZERO;
            }
         }
         Iterable moveList = ListBuilders.build(moves);

         BigNumber proportionTotal = BigNumber.ZERO;
         for (int i = 0; i < dimension; i++) {
            proportionTotal = proportionTotal.plus(proportions[i]);
         }

         // encodes the median index and every move as digits in base proportionTotal
         BigNumber encodedMoves = NumericHelper.fromInt(indices[0]);
         for (PositionValue move : (Iterable<PositionValue>) moveList) {
            // Horner-style encoding. With a median index of 2, a base of 5 and move values 1 and
            // 3, the result is (2·5+1)·5+3 = 58.
            encodedMoves = encodedMoves.times(proportionTotal).plus(move.value);
         }

         Rounding rounding = Rounding.ROUND_HALF_AWAY_FROM_ZERO;
         List<Double> rollOffs = new ArrayList<>(count);
         // Each input's roll-off depends on alpha, its tally divided by encodedMoves, and on t,
         // the common total. When encodedMoves is zero the roll-off is 0 for every input.
         for (int index = 0; index < count; index++) {
            BigNumber tally = totals.get(index);
            double rollOffTotal = 0.0;
            double rollOff;
            if (SizeModifiers.equalsValue(encodedMoves, BigNumber.ZERO)) {
               rollOff = 0.0;
            } else {
               // The division uses 15 significant digits before converting to double, so alpha
               // carries at most that precision.
               double alpha = DecimalConverter.toDecimal(tally).divide(DecimalConverter.toDecimal(encodedMoves), new Precision(15L, rounding, 4)).doubleValue();
               double t = (double) n.longValue();

               CurveParams[] curves = null;
               // Dimension 2 gives a roll-off equal to alpha. Dimensions 3 to 7 use a table with
               // exactly dimension-1 curves, one for each of the first dimension-1 weights. Any
               // other dimension gives a roll-off of 0.
               switch (dimension) {

               case 2:
                  rollOffTotal = 1.0 - alpha;
                  break;
               case 3:
                  curves = new CurveParams[]{
                        new CurveParams(0.6409350779507367, 0.4965854515219494, -5.914696245375644,
                              23.38514377704792, 0.999631191946646, 0.0009832013303302),
                        new CurveParams(-0.6410295650865494, 0.5034170870490888, -5.915780584894787,
                              -0.5494767763972728, 1.0001343001977745, 0.0418436294071475)};
                  break;
               case 4:
                  curves = new CurveParams[]{
                        new CurveParams(0.9170475003989843, 0.2456153714826784, -3.5091977159324292,
                              0.1867944159248675, 0.9990570652741461, -6.105115854811561),
                        new CurveParams(-0.8277524466501042, 0.501972162743232, -3.0645135231547678,
                              -0.0080383779640542, 1.207142921346829, 0.5552095403898315),
                        new CurveParams(-0.0537159095557622, 0.2509962916400555, -10.322521372701758,
                              -0.045061303697761, 0.7945092912788447, 0.7452859647656658)};
                  break;
               case 5:
                  curves = new CurveParams[]{
                        new CurveParams(0.9000482334396634, 0.1206547483774695, -2.49635528488484,
                              -0.0356967817861015, 1.035900523731506, -1.5470500509326637),
                        new CurveParams(-0.3290841630085418, 0.3771535023430787, -1.2587082942998835,
                              -5.2922128265961055, 0.175039198554946, -0.0032739374414037),
                        new CurveParams(-0.815788198976388, 0.376824287518403, -3.63297144539098,
                              -0.0239089808347504, 0.683762608895658, 1.5690544889497136),
                        new CurveParams(0.1980505155370003, 0.1265655384666737, -2.595110846626628,
                              -0.1151449718489945, 0.9638237758976738, 0.2475457864562964)};
                  break;
               case 6:
                  curves = new CurveParams[]{
                        new CurveParams(0.7708075223467123, 0.0580869399899168, -1.7708756450606116,
                              -0.0514019515740431, 1.0922318721535316, 5.543570790101829),
                        new CurveParams(0.0113468236267469, 0.2593847095025533, 3.4080676150197013,
                              0.3127399704834197, 4.516275255204553, 0.024626138404415),
                        new CurveParams(-0.9580137264950088, 0.3756958174463476, -3.691237611566132,
                              -0.0808529635154282, 1.1932023599818111, 6.3582517865739),
                        new CurveParams(-0.3759791146003723, 0.2517848780681173, -2.720174820029444,
                              -0.0411965223777122, 0.4881179927844195, -5.301106532574872),
                        new CurveParams(0.2852468211981568, 0.063409806265629, -2.624725281419371,
                              0.0250299350511801, 1.0159131152232956, -1.583788629415341)};
                  break;
               case 7:
                  curves = new CurveParams[]{
                        new CurveParams(0.5151336373041772, 0.0304017096437998, -0.1560819745436698,
                              -0.0642768687910415, 3.701961856511572, -0.226767345095053),
                        new CurveParams(0.8321495032592745, 0.1538010001096599, -10.140374273217045,
                              0.1452337649130754, 2.9093303593527824, 0.1670760936959231),
                        new CurveParams(-0.5832534017217945, 0.3128738036537556, -2.4481699553712186,
                              1.769859148904302, 0.0064898411429031, -3.1491904326892173),
                        new CurveParams(-0.913547960326989, 0.3121169039235479, -4.041938401368361,
                              -0.0398619334678863, 2.260898341853797, -3.566170430934104),
                        new CurveParams(-0.0358891062680384, 0.1592742142625385, 0.8473094470570051,
                              -0.1720450496934443, 0.8776512589952787, 0.1900715592340584),
                        new CurveParams(0.2965479931458628, 0.0309932939590777, -2.706478536997022,
                              -0.0616634512919992, 3.306936959026428, -3.3295936102008192)};
                  break;
               default:
                  rollOffTotal = 1.0;
                  break;
               }

               // Each curve gives a weight b + a/(t-c) + d·sin(πt+f)/(t-e), and the weights are
               // divided by their sum so that they add up to 1. If t equals a curve's c or e, the
               // division yields an infinite or NaN weight, which carries into the result.
               if (curves != null) {
                  /*
                   * Normalize the weights
                   */
                  Double[] weights = new Double[dimension];
                  for (int i = 0; i < dimension; i++) {
                     weights[i] = 0.0;
                  }
                  double sumConsts = 0;
                  for (int i = 0; i < dimension - 1; i++) {
                     CurveParams curve = curves[i];
                     weights[i] = curve.b + curve.a / (t - curve.c) + curve.d * Math.sin(Math.PI * t + curve.f) / (t - curve.e);
                     sumConsts = sumConsts + weights[i];
                  }

                  for (int i = 0; i < dimension - 1; i++) {
                     weights[i] = weights[i] / sumConsts;
                  }

                  for (int i = 0; i < dimension - 1; i++) {
                     double a = weights[i];
                     // Each term is a steep logistic step that drops from weight i to 0 as alpha
                     // passes the centre (2i+1)/(2(dimension-1)). With dimension 3 the centres are
                     // 1/4 and 3/4; at alpha 0.5 the first term is about 0 and the second about
                     // its weight, so the roll-off comes out close to the first weight.
                     rollOffTotal = 1.0 / (Math.pow(Math.E, (alpha - ((double) i * 2.0 + 1.0) / ((dimension - 1) * 2.0)) * 96.0) + 1.0) * a + rollOffTotal;
                  }
               }
               rollOff = 1.0 - rollOffTotal;
            }
            rollOffs.add(rollOff);
         }

         /*
          * Compute percentage component of allocations.
          */
         RankedEntry[] ranks = new RankedEntry[count];
         // Rank 0 is a placeholder that the tie-aware pass below replaces.
         for (int i = 0; i < count; i++) {
            double percentile;

            BigNumber tally = totals.get(i);
            // percentile is the input's tally as a share of all tallies at 15 digits, and 0 when
            // they sum to zero.
            if (!SizeModifiers.equalsValue(check, BigNumber.ZERO)) {
               percentile = DecimalConverter.toDecimal(totals.get(i)).divide(DecimalConverter.toDecimal(check), new Precision(15L, rounding, 4)).doubleValue();
            } else {
               percentile = 0.0;
            }
            double expected = rollOffs.get(i);
            double observed;
            // observed is the roll-off scaled down by encodedMoves, and it shares the zero guard
            // used when the roll-offs were computed.
            if (!SizeModifiers.equalsValue(encodedMoves, BigNumber.ZERO)) {
               observed = DecimalConverter.fromDouble(rollOffs.get(i)).divide(DecimalConverter.toDecimal(encodedMoves), new Precision(15L, rounding, 4)).doubleValue();
            } else {
               observed = 0.0;
            }
            final Allocation bogusAllocation = allocationArray.get(i);
            ranks[i] = new RankedEntry(i, 0, tally, percentile, expected, observed, bogusAllocation);
         }

         // The clone lets ranks keep input order while rankedEntries is sorted; arrays of one or
         // no entries are already in order, so the sort is skipped.
         RankedEntry[] rankedEntries = ranks.clone();
         RankComparator c = new RankComparator((byte) 6);
         if (rankedEntries.length > 1) {
            Arrays.sort(rankedEntries, c);
         }
         // Adjacent equal tallies share the earlier rank while the counter keeps rising, so sorted
         // tallies [9, 7, 7, 4] get ranks 1, 2, 2, 4.
         int rank = 1;
         for (int i = 0; i < count; i++) {
            int thisRank = rank;
            RankedEntry e = rankedEntries[i];
            if (i > 0) {
               RankedEntry previous = rankedEntries[i - 1];
               if (SizeModifiers.equalsValue(e.tally, previous.tally)) {
                  thisRank = previous.rank;
               }
            }
            // The new ranked entry is written back at its original index, so both arrays end up
            // holding the same ranked objects.
            rankedEntries[i] = new RankedEntry(e.index, thisRank, e.tally, e.actual, e.expected, e.observed, e.allocation);
            ranks[e.index] = rankedEntries[i];
            rank++;
         }

         // Arrays.asList returns fixed-size lists backed by the arrays, so the returned lists
         // cannot grow or shrink.
         List<RankedEntry> finalRanks = Arrays.asList(ranks);
         List<RankedEntry> finalSortedRanks = Arrays.asList(rankedEntries);
         AllocationResult returnValue = new AllocationResult(finalRanks, finalSortedRanks);
         return returnValue;
      } catch (Throwable thrown) {
         // The call never returns normally; writing throw lets the compiler treat this path as
         // ending here.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Returns the signatures of the named package from getPackageInfo; a package that is not
    * installed makes the platform throw NameNotFoundException.
    */
   public Signature[] getSignatures(final PackageManager packageManager, final String packageName) throws PackageManager.NameNotFoundException {
      return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
   }

   /**
    * Returns null when no mapping applies. With kind 22 a single table keyed on modifiers decides
    * the result. Every other kind tries the alt tables first, then shared backspace and enter
    * rules, then ctrl, shift and alt tables, and finally delegates to a default mapping.
    */
   public EditAction mapKeyEvent(KeyEvent event) {
      switch (this.kind) {
      case 22: {

         final int modifiers = KeyEvents.modifierBits(event);
         EditAction action = null;
         switch (modifiers) {
         // ctrl + shift
         case 10:
            // Only Z maps under ctrl + shift here, and it becomes redo; every other key yields
            // null.
            if (Keys.matches(LayoutUtils.toLongShifted(event.getKeyCode()), Keys.Z)) {
               action = EditAction.REDO;
            }
            return action;
         // ctrl
         case 2: {
            final long code = LayoutUtils.toLongShifted(event.getKeyCode());
            // Ctrl with INSERT also copies, which pairs with shift + INSERT pasting below.
            if (Keys.matches(code, Keys.C) || Keys.matches(code, Keys.INSERT) || Keys.matches(code, Keys.KP_INSERT)) {
               action = EditAction.COPY;
            } else if (Keys.matches(code, Keys.V)) {
               action = EditAction.PASTE;
            } else if (Keys.matches(code, Keys.X)) {
               action = EditAction.CUT;
            } else if (Keys.matches(code, Keys.A)) {
               action = EditAction.SELECT_ALL;
            } else if (Keys.matches(code, Keys.Y)) {
               action = EditAction.REDO;
            } else if (Keys.matches(code, Keys.Z)) {
               action = EditAction.UNDO;
            }
            return action;
         }
         // shift
         case 8: {
            final long shiftedCode = LayoutUtils.toLongShifted(event.getKeyCode());
            if (Keys.matches(shiftedCode, Keys.ARROW_LEFT) || Keys.matches(shiftedCode, Keys.KP_ARROW_LEFT)) {
               action = EditAction.SELECT_LEFT_CHAR;
            } else if (Keys.matches(shiftedCode, Keys.ARROW_RIGHT) || Keys.matches(shiftedCode, Keys.KP_ARROW_RIGHT)) {
               action = EditAction.SELECT_RIGHT_CHAR;
            } else if (Keys.matches(shiftedCode, Keys.ARROW_UP) || Keys.matches(shiftedCode, Keys.KP_ARROW_UP)) {
               action = EditAction.SELECT_UP;
            } else if (Keys.matches(shiftedCode, Keys.ARROW_DOWN) || Keys.matches(shiftedCode, Keys.KP_ARROW_DOWN)) {
               action = EditAction.SELECT_DOWN;
            } else if (Keys.matches(shiftedCode, Keys.PAGE_UP) || Keys.matches(shiftedCode, Keys.KP_PAGE_UP)) {
               action = EditAction.SELECT_PAGE_UP;
            } else if (Keys.matches(shiftedCode, Keys.PAGE_DOWN) || Keys.matches(shiftedCode, Keys.KP_PAGE_DOWN)) {
               action = EditAction.SELECT_PAGE_DOWN;
            } else if (Keys.matches(shiftedCode, Keys.HOME) || Keys.matches(shiftedCode, Keys.KP_HOME)) {
               action = EditAction.SELECT_LINE_START;
            } else if (Keys.matches(shiftedCode, Keys.END) || Keys.matches(shiftedCode, Keys.KP_END)) {
               action = EditAction.SELECT_LINE_END;
            } else if (Keys.matches(shiftedCode, Keys.INSERT) || Keys.matches(shiftedCode, Keys.KP_INSERT)) {
               action = EditAction.PASTE;
            }
            return action;
         }
         // no modifier
         case 0: {
            final long shiftedCode2 = LayoutUtils.toLongShifted(event.getKeyCode());
            if (Keys.matches(shiftedCode2, Keys.ARROW_LEFT) || Keys.matches(shiftedCode2, Keys.KP_ARROW_LEFT)) {
               action = EditAction.LEFT_CHAR;
            } else if (Keys.matches(shiftedCode2, Keys.ARROW_RIGHT) || Keys.matches(shiftedCode2, Keys.KP_ARROW_RIGHT)) {
               action = EditAction.RIGHT_CHAR;
            } else if (Keys.matches(shiftedCode2, Keys.ARROW_UP) || Keys.matches(shiftedCode2, Keys.KP_ARROW_UP)) {
               action = EditAction.UP;
            } else if (Keys.matches(shiftedCode2, Keys.ARROW_DOWN) || Keys.matches(shiftedCode2, Keys.KP_ARROW_DOWN)) {
               action = EditAction.DOWN;
            } else if (Keys.matches(shiftedCode2, Keys.CENTER)) {
               action = EditAction.CENTER;
            } else if (Keys.matches(shiftedCode2, Keys.PAGE_UP) || Keys.matches(shiftedCode2, Keys.KP_PAGE_UP)) {
               action = EditAction.PAGE_UP;
            } else if (Keys.matches(shiftedCode2, Keys.PAGE_DOWN) || Keys.matches(shiftedCode2, Keys.KP_PAGE_DOWN)) {
               action = EditAction.PAGE_DOWN;
            } else if (Keys.matches(shiftedCode2, Keys.HOME) || Keys.matches(shiftedCode2, Keys.KP_HOME)) {
               action = EditAction.LINE_START;
            } else if (Keys.matches(shiftedCode2, Keys.END) || Keys.matches(shiftedCode2, Keys.KP_END)) {
               action = EditAction.LINE_END;
            } else if (Keys.matches(shiftedCode2, Keys.ENTER) || Keys.matches(shiftedCode2, Keys.KP_ENTER)) {
               action = EditAction.NEW_LINE;
            } else if (Keys.matches(shiftedCode2, Keys.BACKSPACE)) {
               action = EditAction.DELETE_PREV_CHAR;
            } else if (Keys.matches(shiftedCode2, Keys.DELETE)) {
               action = EditAction.DELETE_NEXT_CHAR;
            } else if (Keys.matches(shiftedCode2, Keys.PASTE)) {
               action = EditAction.PASTE;
            } else if (Keys.matches(shiftedCode2, Keys.CUT)) {
               action = EditAction.CUT;
            } else if (Keys.matches(shiftedCode2, Keys.COPY)) {
               action = EditAction.COPY;
            } else if (Keys.matches(shiftedCode2, Keys.TAB)) {
               action = EditAction.TAB;
            }
            return action;
         }
         // Any other modifier combination, alt included, yields null with kind 22; no fallback
         // mapping is consulted.
         default:
            return null;
         }
      }
      default: {
         final int modifiers1 = KeyEvents.modifierBits(event);
         EditAction action = null;
         // alt + shift
         if (modifiers1 == 9) {
            // Alt + shift maps only the four plain arrow keys; keypad arrows are not matched under
            // alt.
            final long code1 = LayoutUtils.toLongShifted(event.getKeyCode());
            if (Keys.matches(code1, Keys.ARROW_LEFT)) {
               action = EditAction.SELECT_LINE_LEFT;
            } else if (Keys.matches(code1, Keys.ARROW_RIGHT)) {
               action = EditAction.SELECT_LINE_RIGHT;
            } else if (Keys.matches(code1, Keys.ARROW_UP)) {
               action = EditAction.SELECT_HOME;
            } else if (Keys.matches(code1, Keys.ARROW_DOWN)) {
               action = EditAction.SELECT_END;
            }
         // alt
         } else if (modifiers1 == 1) {
            final long code1 = LayoutUtils.toLongShifted(event.getKeyCode());
            if (Keys.matches(code1, Keys.ARROW_LEFT)) {
               action = EditAction.LINE_LEFT;
            } else if (Keys.matches(code1, Keys.ARROW_RIGHT)) {
               action = EditAction.LINE_RIGHT;
            } else if (Keys.matches(code1, Keys.ARROW_UP)) {
               action = EditAction.HOME;
            } else if (Keys.matches(code1, Keys.ARROW_DOWN)) {
               action = EditAction.END;
            } else if (Keys.matches(code1, Keys.BACKSPACE)) {
               action = EditAction.DELETE_FROM_LINE_START;
            }
         }
         if (action == null) {
            // The default mapping is read before the fallback rules run, but it is used only if
            // every rule below leaves action null.
            KeyHandlerChain next = ModifierMerger.defaultMapping;
            int modifiers2 = KeyEvents.modifierBits(event);
            final long code1 = LayoutUtils.toLongShifted(event.getKeyCode());

            EditAction returnValue = null;
            if (Keys.matches(code1, Keys.BACKSPACE)) {
               // Backspace deletes the previous character with no modifier, with shift or with
               // value 12, and the previous word with ctrl or ctrl + shift; other combinations
               // fall through to the later tables.
               if (modifiers2 == 0 || modifiers2 == 8 || modifiers2 == 12) {
                  returnValue = EditAction.DELETE_PREV_CHAR;
               } else if (modifiers2 == 2 || modifiers2 == 10) {
                  returnValue = EditAction.DELETE_PREV_WORD;
               }
            } else if ((Keys.matches(code1, Keys.ENTER) || Keys.matches(code1, Keys.KP_ENTER))
                  && (modifiers2 == 0 || modifiers2 == 8 || modifiers2 == 2 || modifiers2 == 10)) {
               // Enter and keypad enter insert a line with no modifier, shift, ctrl or ctrl +
               // shift; alt combinations fall through.
               returnValue = EditAction.NEW_LINE;
            }

            if (returnValue != null) {
               action = returnValue;
            } else {
               final int controlKey = KeyEvents.modifierBits(event);
               // ctrl + shift
               if (controlKey == 10) {
                  final long code2 = LayoutUtils.toLongShifted(event.getKeyCode());
                  if (Keys.matches(code2, Keys.ARROW_LEFT) || Keys.matches(code2, Keys.KP_ARROW_LEFT)) {
                     action = EditAction.SELECT_LEFT_WORD;
                  } else if (Keys.matches(code2, Keys.ARROW_RIGHT) || Keys.matches(code2, Keys.KP_ARROW_RIGHT)) {
                     action = EditAction.SELECT_RIGHT_WORD;
                  } else if (Keys.matches(code2, Keys.ARROW_UP) || Keys.matches(code2, Keys.KP_ARROW_UP)) {
                     action = EditAction.SELECT_PREV_PARAGRAPH;
                  } else if (Keys.matches(code2, Keys.ARROW_DOWN) || Keys.matches(code2, Keys.KP_ARROW_DOWN)) {
                     action = EditAction.SELECT_NEXT_PARAGRAPH;
                  }
               // ctrl
               } else if (controlKey == 2) {
                  final long code2 = LayoutUtils.toLongShifted(event.getKeyCode());
                  if (Keys.matches(code2, Keys.ARROW_LEFT) || Keys.matches(code2, Keys.KP_ARROW_LEFT)) {
                     action = EditAction.LEFT_WORD;
                  } else if (Keys.matches(code2, Keys.ARROW_RIGHT) || Keys.matches(code2, Keys.KP_ARROW_RIGHT)) {
                     action = EditAction.RIGHT_WORD;
                  } else if (Keys.matches(code2, Keys.ARROW_UP) || Keys.matches(code2, Keys.KP_ARROW_UP)) {
                     action = EditAction.PREV_PARAGRAPH;
                  } else if (Keys.matches(code2, Keys.ARROW_DOWN) || Keys.matches(code2, Keys.KP_ARROW_DOWN)) {
                     action = EditAction.NEXT_PARAGRAPH;
                  } else if (Keys.matches(code2, Keys.H)) {
                     // Ctrl + H is a second key for deleting the previous character.
                     action = EditAction.DELETE_PREV_CHAR;
                  } else if (Keys.matches(code2, Keys.DELETE)) {
                     action = EditAction.DELETE_NEXT_WORD;
                  } else if (Keys.matches(code2, Keys.BACKSLASH)) {
                     action = EditAction.DESELECT;
                  }
               // shift
               } else if (controlKey == 8) {
                  final long code2 = LayoutUtils.toLongShifted(event.getKeyCode());
                  if (Keys.matches(code2, Keys.HOME) || Keys.matches(code2, Keys.KP_HOME)) {
                     action = EditAction.SELECT_LINE_START;
                  } else if (Keys.matches(code2, Keys.END) || Keys.matches(code2, Keys.KP_END)) {
                     action = EditAction.SELECT_LINE_END;
                  }
               // alt
               } else if (controlKey == 1 && Keys.matches(LayoutUtils.toLongShifted(event.getKeyCode()), Keys.DELETE)) {
                  // Alt + DELETE is reached here only because the alt table above does not map
                  // DELETE.
                  action = EditAction.DELETE_TO_LINE_END;
               }

               if (action == null) {
                  // The cast requires the default mapping to be a NumericHelper, or a
                  // ClassCastException follows; its result is returned unchanged, null included.
                  action = ((NumericHelper) next.mapping).mapKeyEvent(event);
               }
            }
         }

         return action;
      }
      }
   }

   @Override
   public String toString() {
      // Kinds other than 4 and 5 fall back to Object's class-name-and-hash form.
      switch (kind) {
      case 4:
         return "Empty";

      case 5:
         return "CompositionErrorContext";

      default:
         return super.toString();
      }
   }

   /**
    * The cast to T is erased, so the original throwable, checked or not, is thrown unchanged and
    * without wrapping; the RuntimeException return type exists only so callers can write throw in
    * front of the call.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
