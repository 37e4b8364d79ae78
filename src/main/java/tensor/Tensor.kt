/*
 * Holds an n-dimensional float tensor as one flat FloatArray whose length is the product of its
 * shape. reshape swaps in a new shape and array while keeping the leading values in flat order.
 */
package tensor

import kotlin.math.min

class Tensor(
    shape: IntArray
) {
    
    /**
     * Keeps the caller's array itself, so later changes to it outside also change the shape.
     */
    private var shape = shape
    private var size = computeSize(shape)
    
    var data = FloatArray(size)
        private set

    fun getShape(index: Int) = shape[index]
    
    fun getShapeSize() = shape.size
    
    /**
     * Copies min(old, new) floats: reshaping [2,3] to [4,2] keeps all 6 values and leaves the last
     * 2 as zero.
     */
    fun reshape(newShape: IntArray) {
        shape = newShape
        val newSize = computeSize(newShape)
        val newData = FloatArray(newSize)
        System.arraycopy(data, 0, newData, 0, min(size, newSize))
        data = newData
        size = newSize
    }
    
    companion object {
        // Product of all dimensions
        private fun computeSize(shape: IntArray): Int {
            if (shape.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            
            var result = shape[0]
            for (index in 1..shape.lastIndex) {
                result *= shape[index]
            }
            
            return result
        }
    }
}
