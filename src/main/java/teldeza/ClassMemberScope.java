/*
 * Member lookup contract for a class scope: classifiers, functions and variables by name, plus the
 * set of names available in each category. EmptyMemberScope is a shared singleton that answers
 * every lookup with null or an empty collection, for use wherever a scope has no members.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Set;

public interface ClassMemberScope {

    public final class EmptyMemberScope implements ClassMemberScope {
        
        /**
         * The type holds no state, so this one shared instance serves all callers.
         */
        public static final EmptyMemberScope EMPTY = new EmptyMemberScope();

        @Override
        public ClassifierDescriptor getContributedClassifier(ArgumentKey name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Classifier and variable lookups report a missing member as null, while the function
            // lookup returns an empty list instead.
            return null;
        }

        @Override
        public Collection getContributedFunctions(ArgumentKey name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return EmptyLists.EMPTY_LIST;
        }

        @Override
        public VariableDescriptor getContributedVariables(ArgumentKey name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @Override
        public Set<ArgumentKey> getFunctionNames() {
            return EmptySets.EMPTY_SET;
        }

        @Override
        public Set<ArgumentKey> getVariableNames() {
            return EmptySets.EMPTY_SET;
        }

        @Override
        public Set<ArgumentKey> getClassifierNames() {
            return EmptySets.EMPTY_SET;
        }
    }
    
    ClassifierDescriptor getContributedClassifier(ArgumentKey argumentkey);
    Collection<JavaClassDescriptor> getContributedFunctions(ArgumentKey argumentkey);
    VariableDescriptor getContributedVariables(ArgumentKey argumentkey);
    Set<ArgumentKey> getClassifierNames();
    Set<ArgumentKey> getFunctionNames();
    Set<ArgumentKey> getVariableNames();
}
