/*
 * Merges a flat list of printer/parser pairs into one printer array and one parser array. Nested
 * composites are flattened into their elements, so calls never recurse through more than one level
 * of composite. Entries at even indexes are printer candidates and entries at odd indexes are
 * parser candidates; an entry of the wrong type is skipped. Printing appends each printer's output
 * in list order, and the length methods add up the per-printer values.
 */
package format;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.ReadablePeriod;

public final class CompositePrinterParser implements Printer, Parser {

    public final Printer[] printers;
    public final Parser[] parsers;

    public CompositePrinterParser(List elementPairs) {
        super();
        List printerList = new ArrayList();
        List parserList = new ArrayList();
        // The list must have an even size, because an odd size makes get(i + 1) throw on the last
        // element.
        for (int i = 0, isize = elementPairs.size(); i < isize; i += 2) {
            Object element = elementPairs.get(i);
            if (element instanceof Printer) {
                // The nested composite's printers are copied in directly, so its own array being
                // null adds nothing.
                if (element instanceof CompositePrinterParser) {
                    Printer[] nestedPrinters = ((CompositePrinterParser) element).printers;
                    if (nestedPrinters != null) {
                        for (int j = 0; j < nestedPrinters.length; j++) {
                            printerList.add(nestedPrinters[j]);
                        }
                    }
                } else {
                    printerList.add(element);
                }
            }

            element = elementPairs.get(i + 1);
            if (element instanceof Parser) {
                if (element instanceof CompositePrinterParser) {
                    Parser[] nestedParsers = ((CompositePrinterParser) element).parsers;
                    if (nestedParsers != null) {
                        for (int j = 0; j < nestedParsers.length; j++) {
                            parserList.add(nestedParsers[j]);
                        }
                    }
                } else {
                    parserList.add(element);
                }
            }
        }

        // With no printers the array is null. The methods below read printers.length directly, so
        // they need at least one printer.
        if (printerList.size() <= 0) {
            printers = null;
        } else {
            printers = (Printer[]) printerList.toArray(new Printer[printerList.size()]);
        }
        if (parserList.size() <= 0) {
            parsers = null;
        } else {
            parsers = (Parser[]) parserList.toArray(new Parser[parserList.size()]);
        }
    }

    @Override
    public final int estimatePrintedLength(ReadablePeriod period, Locale locale) {
        Printer[] printers = this.printers;

        int sum = 0;
        // The loop runs from last to first, which does not matter for a sum.
        for (int i = printers.length; --i >= 0; ) {
            sum += printers[i].estimatePrintedLength(period, locale);
        }
        return sum;
    }

    @Override
    public final int calculatePrintedLength(ReadablePeriod value, int minDigits, Locale locale) {
        Printer[] printers = this.printers;

        int sum = 0;
        // Each printer reports its full length (minDigits passed as MAX_VALUE), and the loop stops
        // once the total reaches minDigits. For example, with minDigits 3 and printers that return
        // 2 and then 4, the sum goes 2, then 6, and 6 is returned.
        for (int i = printers.length; sum < minDigits && --i >= 0; ) {
            sum += printers[i].calculatePrintedLength(value, Integer.MAX_VALUE, locale);
        }
        return sum;
    }

    @Override
    public final void printTo(StringBuffer stringBuffer, ReadablePeriod value, Locale locale) {
        Printer[] printers = this.printers;
        // Order matters here: output is appended in the order the pairs were given.
        for (Printer printer : printers) {
            printer.printTo(stringBuffer, value, locale);
        }
    }
}
