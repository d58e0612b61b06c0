/*
 * Bounded single-producer single-consumer queue over an AtomicReferenceArray whose length is the
 * capacity rounded up to a power of two, so indexes wrap with a mask. The producer owns
 * producerIndex and producerLookAhead, the consumer owns consumerIndex, and a slot is free when it
 * holds null; that null check, not index arithmetic, decides fullness. offer stores the element
 * before publishing the index, so poll only sees completed slots.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.internal.fuseable.SimplePlainQueue;

/**
 * 单生产者单消费者的有界环形数组队列
 */
public final class SpscRingQueue extends AtomicReferenceArray implements SimplePlainQueue {
  public static final Integer MAX_LOOK_AHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

  public final int lookAheadStep;
  public final int mask;
  public final AtomicLong producerIndex = new AtomicLong();
  public final AtomicLong consumerIndex = new AtomicLong();
  public long producerLookAhead;

  public SpscRingQueue(final int capacity) {
    // Rounds up to a power of two: capacity 10 gives 32 - numberOfLeadingZeros(9) = 32 - 28 = 4,
    // so 16 slots and mask 15.
    super(1 << (32 - Integer.numberOfLeadingZeros(capacity - 1)));
    this.mask = this.length() - 1;
    // Capacity 10 gives a step of 2; capacities below 4 give 0.
    this.lookAheadStep = Math.min(capacity / 4, MAX_LOOK_AHEAD_STEP);
  }

  @Override
  public final void clear() {
    // Drains until poll finds no element and both indexes agree.
    while(this.poll() != null || !this.isEmpty()) {
    }
  }

  @Override
  public final boolean isEmpty() {
    return this.producerIndex.get() == this.consumerIndex.get();
  }

  @Override
  public final boolean offer(final Object val) {
    if (null == val) {
      throw new NullPointerException("Null is not a valid element");
    } else {
      AtomicLong pi = this.producerIndex;
      long index = pi.get();
      int mask = this.mask;
      int resIdx = (int)index & mask;

      // 越过已探测的位置后，向前探测一段；探测位空闲则无需逐个检查目标槽
      if (index >= this.producerLookAhead) {
        long lookAheadElementOffset = (long)this.lookAheadStep + index;
        int lookAheadElementIndex = mask & (int)lookAheadElementOffset;
        // The consumer frees slots in order, so a free slot lookAheadStep ahead means every slot
        // up to it is free, and the per-slot check is skipped until the index reaches that offset.
        if (this.get(lookAheadElementIndex) == null) {
          this.producerLookAhead = lookAheadElementOffset;
        } else if (this.get(resIdx) != null) {
          return false;
        }
      }

      this.lazySet(resIdx, val);
      pi.lazySet(index + 1L);
      return true;
    }
  }

  @Override
  public final boolean offer(final Object first, final Object second) {
    // If first is accepted but second is not, first stays queued.
    return this.offer(first) && this.offer(second);
  }

  @Override
  public final Object poll() {
    AtomicLong ci = this.consumerIndex;
    long index = ci.get();
    int resIdx = (int)index & this.mask;
    Object res = this.get(resIdx);
    // An empty slot returns null and leaves the consumer index unchanged.
    if (res == null) {
    } else {
      ci.lazySet(index + 1L);
      this.lazySet(resIdx, null);
    }

    return res;
  }
}
