package gartalix.pos.brill.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Sliding window of up to radius elements on each side of a current element, read from an
 * iterator. The buffer has 2*radius+1 slots, and only indexes begin..end are valid. Offsets given
 * to get and contains are relative to the current slot.
 */
public class WindowView<T> {
  private Iterator<? extends T> iterator;
  private Object[] list;   // window buffer, the current element is at index radius
  private int radius;
  private int begin = 0;
  private int end = 0;

  public WindowView(Iterable<? extends T> iter, int radius) {
    this(iter.iterator(), radius);
  }
  public WindowView(Iterator<? extends T> iter, int radius) {
    this.iterator = iter;
    this.list = new Object[radius * 2 + 1];
    this.radius = radius;

    // Starts with nothing before the current element. For example, radius 3 gives 7 slots, and up
    // to 4 elements fill indexes 3..6. An empty iterator leaves end below begin.
    begin = radius;
    end = radius - 1;
    for (int i = radius; i < this.list.length && this.iterator.hasNext(); i++) {
      list[i] = this.iterator.next();
      end++;
    }
  }

  /**
   * @return true if there is still something there
   */
  public boolean shift() {
    // Stops once the current element is the last one, or when there is none.
    if (!iterator.hasNext() && end <= radius) {
      return false;
    }

    // shift array down
    int i;
    // While begin is above 0, the left side grows by one slot instead of dropping an element.
    if (begin > 0) {    // but if begin=0 then shift is not possible
      for (i = begin-1; i < end; i++) {
        list[i] = list[i+1];
      }
      begin--;
    }
    else {
      for (i = 0; i < end; i++) {
        list[i] = list[i+1];
      }
    }
    if (iterator.hasNext()) {
      list[i] = iterator.next();
    }
    else {
      // Once input runs out, the right side shrinks toward the current slot.
      end--;
    }
    return true;
  }


  public boolean hasNext() {
    return iterator.hasNext();
  }

  /**
   * Shifts the window forward by the given number of elements.
   *
   * @param numElements Number of elements to shift. Non-positive values do nothing.
   *
   * @return the actual number of positions shifted.
   */
  public int shift(int numElements) throws ArrayIndexOutOfBoundsException {
    if (numElements <= 0) return 0;

     // Iterate the underlying iterator, understand how much is shifted and later adjust current position [begin-end]
     LinkedList<T> elements = new LinkedList<T>();
    int num = 0;
    while (iterator.hasNext() && num < numElements) {
      elements.add(iterator.next());
      num++;

      // drop the oldest read element so the buffer does not grow beyond the window
      if (elements.size() > list.length)
        elements.remove();
    }
    // At least a full buffer was read, so the old window is dropped and rebuilt from index 0.
    if (num >= list.length) {
      // The current slot cannot pass the last element, so the shift is capped at elements read
      // plus radius.
      if (numElements - num > radius) {
        for (int i=0; i < radius; i++) elements.remove();
        numElements = num + radius;
      }
      else {
        for (int i= numElements - num; i > 0; i--) elements.remove();
      }
      int i=0;
      for (T t : elements) {
        list[i++] = t;
      }
      begin = 0;
      end = elements.size() - 1;
      return numElements;
    }

    if (numElements - num > radius) {
      numElements = num + radius;
    }

    // With no new input, returns 0 if the current element is already last. Otherwise the shift is
    // capped at the number of elements after it.
    if (num == 0) {
      if (end == radius) {
        return 0;
      }
      if (numElements > end - radius) {
        numElements = end - radius;
      }
    }

    // Shift
    int shift = numElements;

    // The left context shrinks by the shift but never below index 0.
    begin -= shift;
    if (begin < 0) begin = 0;

    for (int i = begin; i <= end-shift; i++) {
      list[i] = list[i+shift];
    }

    // It is possible that end moves towards begin (it is collapsing) - then some windows elements are left not initialized
    Iterator it = elements.iterator();
    int i;
    // Read elements go after the moved ones. When fewer arrive, end falls back toward the current
    // slot.
    for (i = end - shift + 1; i < list.length && it.hasNext(); i++) {
      Object next = it.next();
      // A read element that lands before index 0 is already behind the new window.
      if (i >= 0) list[i] = next;
    }

    end = i - 1;

    return numElements;
  }

  public T get(int number) throws NoSuchElementException {
    // Valid offsets run from begin-radius to end-radius. For example, begin 1, end 6 and radius 3
    // allow -2..3.
    if (number > end - radius || number < begin - radius)
      throw new NoSuchElementException(
          number+"(range:"+(end-radius)+".."+(begin-radius)+")");
    return (T)list[number + radius];
  }

  /**
   * @return centered element - convenience method
   */
  public T getCurrent() {
    return (T)list[radius];
  }

  /**
   * Check if an element is in the current window
   *
   * @param number the number to check (0 for the current element)
   *
   * @return true if the element is there, false otherwise
   */
  public boolean contains(int number) {
    if (number > end - radius || number < begin - radius)
      return false;
    return true;
  }

  /**
   * @return the text representation of the current window
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("[ ");
    for (int i=0; i < list.length; i++) {
      if (i>0) sb.append(", ");
      if (i >= begin && i <= end) {
        sb.append(list[i].toString());
      }
      else {
        sb.append("?");
      }
    }
    sb.append(" ]");
    return sb.toString();
  }


//************ TEST *******************************

  public static void main(String[] argv) {
    String text = "The current image is wonderful and is plenty of things ...";
    ArrayList<String> al = new ArrayList<String>();
    for (String word : text.split("\\s+")) {
      al.add(word);
    }
    // Radius 3, moving two elements at a time until shift returns 0.
    WindowView<String> wv = new WindowView<String>(al, 3);
    do {
      System.out.print(wv);
      System.out.print(" ==> CURRENT: "+wv.getCurrent());
      System.out.println();
    }
    while (wv.shift(2) > 0);

    for (int i=-3; i < 5; i++) {
      if (wv.contains(i)) System.out.println(i+": "+wv.get(i));
      else System.out.println(i+": #EMPTY");
    }
  }

}
