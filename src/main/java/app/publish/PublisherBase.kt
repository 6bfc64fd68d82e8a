package app.publish

/**
 * Base of [FlowPublisher]. Declares no members: nothing in the app calls one.
 */
public interface PublisherBase
