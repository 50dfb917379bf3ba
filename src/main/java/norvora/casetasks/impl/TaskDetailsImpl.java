package norvora.casetasks.impl;

/**
 * Default implementation of {@link TaskDetails}.
 */
public class TaskDetailsImpl extends norvora.casetasks.impl.TaskDetails {

}
