/*
 * A keyframe source over integer keyframes that creates a new integer keyframe animation from the
 * stored keyframes on each request.
 */
package unnamed;

import java.util.List;

public class IntegerListDataSourceFactory extends KeyframeValueSource<Integer, Integer> {
    public IntegerListDataSourceFactory(List<Keyframe<Integer>> integers) {
        super(integers);
    }

    @Override
    public KeyframeAnimation<Integer, Integer> createSource() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }
}
