/*
 * Uses one object with an untyped data field and an Int size in several unrelated ways, and each
 * method casts data to the type it expects. The roles include growable lists of elements, longs or
 * key/value pairs, a byte buffer for reading variable-length integers, a 1-based heap of timer
 * nodes, a JPEG encoder, a lazily filled codec list, and a view of one slot of a sample stream
 * owner. For the sample and codec roles, size is an index or a codec-list kind rather than a
 * count. A caller must build the object with the constructor or kind that fits the methods it will
 * call, or the first cast fails with ClassCastException.
 */
package app.datasource

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.bytes.ByteResource
import app.codec.CodecSelector
import app.decoder.DecoderInputBuffer
import app.format.SampleBuffer
import app.io.DataReader
import app.io.ResourceTranscoder
import app.options.TranscodeOptions
import app.resource.ResourceRef
import app.source.Readable
import app.state.BufferSlot
import app.stat.Element
import app.stat.Stat
import android.support.v4.media.SampleStreamOwner
import app.util.ByteBuf
import app.util.CapacityMath
import app.util.EntryChecks
import app.util.Snapshot
import app.util.TimerNode
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays

class MediaDataBuffer : Readable, CodecSelector, ResourceTranscoder {
   @JvmField
   var data: Any? = null

   @JvmField
   var size: Int = 0

   // The kind selects which of the buffer's uses the two fields are set up for.
   constructor(kind: Int) {
      when (kind) {
         5     -> {
            val compressFormat = Bitmap.CompressFormat.JPEG
            this.data = compressFormat
            // JPEG with quality 100 is what compressBitmap later passes to Bitmap.compress, which
            // accepts qualities from 0 to 100.
            this.size = 100
         }
         6     -> {
            // Eight bytes are enough for readVint, which uses at most one leading byte plus seven
            // more.
            this.data = ByteBuf(8)
         }
         8     -> {
            this.data = arrayOfNulls<Any>(8)
            this.size = 0
         }
         12    -> {
            this.data = LongArray(32)
         }
         else  -> {
            this.data = arrayOfNulls<Element>(33)
         }
      }
   }

   constructor(size: Int, data: Any?) {
      this.data = data
      this.size = size
   }

   constructor(size: Int, stat: Stat?) {
      this.size = size
      this.data = stat
   }

   /**
    * Leaves data null and size 0, which is the starting state the codec methods fill lazily.
    */
   constructor()

   /**
    * Grows the array by half its length when it is full, or to the required size if that is
    * larger. For example, 33 slots full with 33 elements grow to 49, while an empty array grows to
    * 1.
    */
   fun addElement(element: Element) {
      val required = this.size + 1
      val elements = this.data as Array<Element?>
      if (required - elements.size > 0) {
         val length = elements.size
         val grown = length + (length shr 1)
         this.data = Arrays.copyOf(elements, if (grown - required >= 0) grown else required)
      }

      (this.data as Array<Element?>)[this.size++] = element
   }

   fun addLong(value: Long) {
      val count = this.size
      var values = this.data as LongArray
      // Doubles the capacity when the array is full, so 32 filled slots become 64.
      if (count == values.size) {
         values = Arrays.copyOf(values, count * 2)
         this.data = values
      }

      val position = this.size++
      values[position] = value
   }

   /**
    * Encodes the bitmap with the format and quality held in data and size, then recycles the
    * source resource, so the caller must not use that resource afterwards.
    */
   override fun compressBitmap(resource: ResourceRef, options: TranscodeOptions): ResourceRef {
      val stream = ByteArrayOutputStream()
      val bitmap = resource.get() as Bitmap
      val format = this.data as Bitmap.CompressFormat
      val quality = this.size
      bitmap.compress(format, quality, stream)
      resource.recycle()
      return ByteResource(stream.toByteArray())
   }

   /**
    * data must be the owner and size the slot index into its slots. Once the owner's done flag is
    * set, the method returns -3 without touching the queue. Otherwise it reserves for the given
    * position and commits the same result.
    */
   override fun dequeueInputBuffer(position: Long): Int {
      val parent = this.data as SampleStreamOwner
      var result: Int
      if (parent.done) {
         result = -3
      } else {
         val slot = parent.slots[this.size] as BufferSlot
         val queue = slot.buffer
         result = queue.reserve(slot.index, position)
         queue.commit(result)
      }

      return result
   }

   /**
    * The codec array is built once from MediaCodecList using size as the list kind and then cached
    * in data, so either codec method may fill the cache first.
    */
   override fun getCodecCount(): Int {
      var infos = this.data as Array<MediaCodecInfo>?
      if (infos == null) {
         infos = MediaCodecList(this.size).getCodecInfos()
         this.data = infos
      }

      return infos!!.size
   }

   override fun getCodecInfo(index: Int): MediaCodecInfo {
      var infos = this.data as Array<MediaCodecInfo>?
      if (infos == null) {
         infos = MediaCodecList(this.size).getCodecInfos()
         this.data = infos
      }

      return infos!![index]
   }

   fun getElement(index: Int): Element {
      // This check only rejects indexes at or past size, and the message reports both the index
      // and the size.
      if (index < this.size) {
         return (this.data as Array<Element>)[index]
      } else {
         throw IndexOutOfBoundsException(android.support.v4.media.MediaHelper.appendInt(index, "idx ", " size ").append(this.size).toString())
      }
   }

   fun getLong(index: Int): Long {
      // Indexes are checked against size, not against the array length, so slots beyond the count
      // are never read even though the array has room.
      if (index >= 0 && index < this.size) {
         return (this.data as LongArray)[index]
      } else {
         throw IndexOutOfBoundsException(android.support.v4.media.MediaHelper.appendInt(index, "Invalid index ", ", size is ").append(this.size).toString())
      }
   }

   /**
    * Always reports true, whatever data holds.
    */
   override fun isAvailable(): Boolean {
      return true
   }

   /**
    * Uses the same owner and slot indexing as dequeueInputBuffer, and reports false once the owner
    * is done.
    */
   override fun isReady(): Boolean {
      val parent = this.data as SampleStreamOwner
      if (parent.done) {
         return false
      } else {
         val slot = parent.slots[this.size] as BufferSlot
         return slot.buffer.hasSample(slot.index)
      }
   }

   // Packs the element values two to a byte, the second of each pair shifted left by four bits;
   // an odd last element gets a byte of its own.
   fun packNibbles(): ByteArray {
      val stream = ByteArrayOutputStream()
      var i = 0
      var count: Int
      while (true) {
         count = this.size
         if (i >= count / 2) {
            break
         }

         val position = i * 2
         // For values 1, 2 and 3, the loop writes 0x21, and the trailing odd element then writes
         // 0x03.
         val low = this.getElement(position).value.toByte().toInt() and 0xff
         stream.write(((this.getElement(position + 1).value.toByte().toInt() and 0xff) shl 4 or low).toByte().toInt())
         i++
      }

      // count still holds size here, so decrementing it gives the index of the unpaired last
      // element.
      if (count % 2 != 0) {
         count--
         stream.write((this.getElement(count).value.toByte().toInt() and 0xff).toByte().toInt())
      }

      return stream.toByteArray()
   }

   fun putPair(key: Any?, value: Any?) {
      // Keys sit at even offsets and values at the following odd offsets, so a size of 3 needs 8
      // slots before the fourth pair is added.
      val required = (this.size + 1) * 2
      var entries = this.data as Array<Any?>
      if (required > entries.size) {
         entries = Arrays.copyOf(entries, CapacityMath.expandedCapacity(entries.size, required))
         this.data = entries
      }

      // The array may already have grown when this check runs, but size only advances after the
      // check passes.
      EntryChecks.checkEntryNotNull(key, value)
      val offset = this.size * 2
      entries[offset] = key
      entries[offset + 1] = value
      this.size++
   }

   /**
    * Returns -3 when the owner is done; otherwise the slot's buffer reads into holder and buffer
    * using the given flags.
    */
   override fun readSampleData(holder: SampleBuffer, buffer: DecoderInputBuffer, flags: Int): Int {
      val parent = this.data as SampleStreamOwner
      var result: Int
      if (parent.done) {
         result = -3
      } else {
         val slot = parent.slots[this.size] as BufferSlot
         result = slot.buffer.readSample(holder, buffer, flags, slot.index)
      }

      return result
   }

   // Reads an unsigned integer whose byte count follows from the leading zero bits of its first byte,
   // adding the bytes read to size; a zero first byte gives Long.MIN_VALUE.
   @Throws(IOException::class)
   fun readVint(input: DataReader): Long {
      val buf = this.data as ByteBuf
      val bytes = buf.bytes
      var i = 0
      input.readFully(0, bytes, 1, false)
      val first = buf.bytes[0].toInt() and 0xff
      if (first == 0) {
         return Long.MIN_VALUE
      }

      // Each leading zero bit adds one byte. A first byte of 0x40 gives mask 64 and one extra
      // byte, and 0x81 gives no extra bytes and the value 1.
      var mask = 128
      var extraBytes = 0
      while ((first and mask) == 0) {
         mask = mask shr 1
         extraBytes++
      }

      // Clears the marker bit so that only the payload bits of the first byte start the value.
      var value = first and mask.inv()
      input.readFully(1, buf.bytes, extraBytes, false)
      while (i < extraBytes) {
         val current = buf.bytes
         i++
         value = (current[i].toInt() and 0xff) + (value shl 8)
      }

      // A first byte of 0x40 adds 2 to size.
      this.size = extraBytes + 1 + this.size
      return value.toLong()
   }

   // Removes a node from the 1-based heap kept in data, whose root holds the latest time.
   fun removeNode(node: TimerNode) {
      // An index of -1 marks a node that is not in the heap, and the node is given that mark once
      // it is removed.
      var index = node.index
      if (index == -1) {
         throw IllegalArgumentException("Failed requirement.")
      }

      val lastIndex = this.size
      val last = (this.data as Array<TimerNode?>)[lastIndex]!!
      node.index = -1
      (this.data as Array<TimerNode?>)[lastIndex] = null
      this.size = lastIndex - 1
      // When the removed node was the last slot, clearing that slot is all that is needed.
      if (node === last) {
         return
      }

      val nodeTime = node.time
      // Times are compared by the sign of their difference. For example, removing 7 from [9, 7, 5,
      // 6] moves 6 into slot 2, and it stays there because slot 2 has no children once size is 3.
      val order = (last.time - nodeTime).compareTo(0L)
      if (order == 0) {
         (this.data as Array<TimerNode?>)[index] = last
         last.index = index
      } else {
         if (order < 0) {
            // The moved node is earlier than the removed one, so it sinks towards the leaves.
            while (true) {
               val left = index shl 1
               val right = left + 1
               val count = this.size
               var child: TimerNode
               if (right <= count) {
                  child = (this.data as Array<TimerNode?>)[left]!!
                  val other = (this.data as Array<TimerNode?>)[right]!!
                  val childTime = child.time
                  // Picks the later of the two children, and the right child on a tie.
                  if ((other.time - childTime).compareTo(0L) >= 0) {
                     child = other
                  }
               } else {
                  if (left > count) {
                     break
                  }

                  child = (this.data as Array<TimerNode?>)[left]!!
               }

               val lastTime = last.time
               // Sinking stops once the later child is no later than the moved node, which keeps
               // every parent at least as late as its children.
               if ((child.time - lastTime).compareTo(0L) <= 0) {
                  break
               }

               val childIndex = child.index
               child.index = index
               (this.data as Array<TimerNode?>)[index] = child
               index = childIndex
            }

            (this.data as Array<TimerNode?>)[index] = last
            last.index = index
            return
         }

         // A moved node that is later than the removed one can only need to rise.
         this.siftUp(index, last)
      }
   }

   override fun requiresFeature(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
      return capabilities.isFeatureRequired(feature)
   }

   /**
    * Moves later nodes toward slot 1 by shifting each earlier parent down. Reaching a parent index
    * of 0 means slot 1, the root, has been reached.
    */
   fun siftUp(i: Int, node: TimerNode) {
      var index = i
      while (true) {
         val parentIndex = index shr 1
         if (parentIndex == 0) {
            break
         }

         val parent = (this.data as Array<TimerNode?>)[parentIndex]!!
         val parentTime = parent.time
         val keyTime = node.time
         if ((keyTime - parentTime).compareTo(0L) <= 0) {
            break
         }

         parent.index = index
         (this.data as Array<TimerNode?>)[index] = parent
         index = parentIndex
      }

      (this.data as Array<TimerNode?>)[index] = node
      node.index = index
   }

   /**
    * Passes the live count and array to Snapshot.of, and data must hold an Object array such as
    * the one putPair fills.
    */
   fun snapshot(): Snapshot {
      return Snapshot.of(this.size, this.data as Array<Any?>)
   }

   override fun supportsFeature(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
      return capabilities.isFeatureSupported(feature)
   }

   /**
    * Rethrows the error stored in the owner's pending field, if there is one, and does nothing
    * otherwise.
    */
   override fun throwIfFailed() {
      val error = (this.data as SampleStreamOwner).pending
      if (error != null) {
         throw error
      }
   }
}
